/*
 * Runs the purchase screen for the long-term square-top privilege. InitLoad asks for the metadata
 * stored under "topRecommend", and the action 205 response writes its value range into
 * textTopPrice. A tap on textSquare opens a BuyPrivilegeDialog; the BuyPrivilege it reports is
 * turned into a save request with type 1, the chosen day as serveTime and the phone number. The
 * action 206 response ends the flow with either a confirmation dialog or a toast of the server's
 * description.
 */
package com.rentera.labor.ui.page.nowhiring;

import android.view.View;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.tool.dialog.BaseDialog;
import com.rentera.labor.R;
import com.rentera.labor.bean.BuyPrivilege;
import com.rentera.labor.bean.MetaByKey;
import com.rentera.labor.databinding.FragmentSquareTopBinding;
import com.rentera.labor.ui.dialog.BuyPrivilegeDialog;
import com.rentera.labor.ui.dialog.TipTitleDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class SquareTopFgm extends RenteraBaseControllerFragment<FragmentSquareTopBinding> {
    @Override
    public void InitView() {
        setTitle("广场长期置顶特权", "", true);
    }

    @Override
    public void initClick() {
        // The base initClick is kept so its own click handling still runs before textSquare is
        // wired.
        super.initClick();
        binding.textSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is the type this screen always sends with its save request.
                showBuy(1);
            }
        });
    }

    private void showBuy(int type) {
        BuyPrivilegeDialog buyPrivilegeDialog = new BuyPrivilegeDialog();
        buyPrivilegeDialog.show(requireActivity());
        buyPrivilegeDialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object data) {
                BuyPrivilege buyPrivilege = (BuyPrivilege) data;
                // A null BuyPrivilege from the dialog sends nothing; otherwise its day and phone
                // are sent as given.
                if (buyPrivilege != null) recommendsave(type, buyPrivilege.day, buyPrivilege.phone);
            }
        });
    }

    private void showSuccess() {
        String title = "预约成功";
        // The description holds three lines separated by \n, shown together in one dialog.
        String desc = "工作人员将在3个小时内与您联系\n高峰期可能延迟处理\n请保持电话畅通";

        TipTitleDialog dialog = new TipTitleDialog(title, desc);
        dialog.setLeftRight("", "确定");
        dialog.show(requireActivity());
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The key sent here is the same string showMetaByKey matches before it writes the price.
        gongleduometagetMetaByKey("topRecommend");

    }

    private void gongleduometagetMetaByKey(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("key", key);
        getHttpTool().getPost(MineEnum.gongleduometagetMetaByKey, map);
    }


    private void recommendsave(int type, String day, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // The int type is turned into its string form, so 1 is sent as "1".
        map.put("type", type + "");
        map.put("serveTime", day);
        map.put("phone", phone);
        getHttpTool().getPost(MineEnum.recommendsave, map);
    }


    @Override
    public void onNetSuccess(int action, JsonElement response, String result, BaseBean baseBean, boolean isSuccess) {
        // The base class handles every response first, whatever its action.
        super.onNetSuccess(action, response, result, baseBean, isSuccess);
        switch (action) {
            case 205:
                showMetaByKey(result);
                break;
            case 206:
                // On failure the toast shows baseBean.desc, the message returned with the
                // response.
                if (isSuccess) showSuccess();
                else showToast(baseBean.desc);
                break;
        }
    }

    private void showMetaByKey(String result) {
        // A null bean or null data skips the update, so the price text keeps its layout value.
        DataBean<MetaByKey> bean = getBean(result, DataBean.class, MetaByKey.class);
        if (bean != null) {
            MetaByKey data = bean.data;
            if (data != null) {
                String value = data.value;
                String value2 = data.value2;
                String key = data.key;
                switch (key) {
                    case "topRecommend":
                        // The two bounds are joined with "~" and the unit suffix, so "20" and "80"
                        // show as "20~80" plus that suffix.
                        binding.textTopPrice.setText(value + "~" + value2 + "元");
                        break;

                }
            }
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_square_top;
    }


}
