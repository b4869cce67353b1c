/*
 * Shows the user's business card, filled from the account info request. It requests the info on
 * load and again whenever an UpdateCard event is delivered on the main thread. The submit button
 * opens the card editor with type 1. A successful type 201 reply fills the card's image and text
 * views, and a failed one toasts the server message.
 */
package com.rentera.labor.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.labor.R;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.databinding.FragmentMineCardBinding;
import com.rentera.labor.tool.UpdateCard;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的名片
public class MineCardFgm extends RenteraBaseControllerFragment<FragmentMineCardBinding> {
    @Override
    public void InitView() {
        setTitle("我的名片","",true);
    }

    @Override
    public void initClick() {
        super.initClick();

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                StartTool.INSTANCE.start(requireActivity(), PageEnum.EditCard,bundle);
            }
        });
    }

    /**
     * Reloads the card when an UpdateCard event is posted, so edits made in the card editor show
     * up on return without a manual refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCard updateCard) {
        gongleduoaccountusergetAccountUserInfo();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gongleduoaccountusergetAccountUserInfo();
    }

    /**
     * 获取个人信息
     */
    private void gongleduoaccountusergetAccountUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("accountId", getAccountId());
        getHttpTool().getPost(MineEnum.gongleduoaccountusergetAccountUserInfo, map);
    }



    @Override
    public void onNetSuccess(int type, JsonElement result, String data, BaseBean baseBean, boolean success) {
        super.onNetSuccess(type, result, data, baseBean, success);
        switch (type){
            case 201:
                if (success){
                    showUserInfo(data);
                }else {
                    showToast(baseBean.desc);
                }
                break;
        }
    }


    private void showUserInfo(String data) {
        DataBean<UserData> userDataDataBean = getBean(data, DataBean.class, UserData.class);
        if (userDataDataBean!=null) {
            UserData userData = userDataDataBean.data;
            if (userData!=null){
                Glide.with(this).load(UrlBase.INSTANCE.getImageUrl(userData.cartAvatar)).placeholder(R.drawable.place_holder_head).into(binding.imageCartAvatar);
                // Fields are mapped as written here: nick fills textCompany and realName fills
                // textNick.
                binding.textCompany.setText(userData.nick);
                binding.textNick.setText(userData.realName);
                binding.textPhone.setText(userData.callPhone);
                // The job title is picked by position in this five-entry array.
                String[] stringArray = {"总经理","副总经理","业务经理","业务专员","其他"};
                // A null occupation is treated as 0, showing the first title, and the index is
                // taken modulo 5. For example, an occupation of 7 gives index 2, the third title.
                Integer occupation = userData.occupation;
                if (occupation==null){
                    occupation = 0;
                }
                binding.textOccupation.setText(stringArray[occupation % 5]);
                // Only a sex value of 1 selects the image. Any other value leaves it unselected.
                binding.imageSex.setSelected(userData.sex==1);
                binding.textAddress.setText("面试地址："+getStr(userData.interviewerAddress));
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mine_card;
    }
}
