/*
 * Runs the purchase screen for the hot-recommend privilege. On load it posts a metadata lookup for
 * the key "advertRecommend", and a response under action 205 fills the price text with the
 * returned range. Tapping textHot opens a BuyPrivilegeDialog, whose chosen BuyPrivilege supplies
 * the day and phone for a save request with type 0. A response under action 206 shows a
 * confirmation dialog on success or the server's message otherwise. Requests and their results are
 * linked only through the action codes handled in onNetSuccess.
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
import com.rentera.labor.databinding.FragmentHotRecommendBinding;
import com.rentera.labor.ui.dialog.BuyPrivilegeDialog;
import com.rentera.labor.ui.dialog.TipTitleDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class HotRecommendFgm extends RenteraBaseControllerFragment<FragmentHotRecommendBinding> {
    @Override
    public void InitView() {
        setTitle("热门推荐特权", "", true);
    }

    @Override
    public void initClick() {
        // The base call runs first so that whatever click setup the base class does is kept before
        // this listener is added.
        super.initClick();
        binding.textHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is passed through unchanged and ends up as the type field of recommendsave.
                showBuy(0);
            }
        });
    }

    private void showBuy(int type) {
        BuyPrivilegeDialog buyPrivilegeDialog = new BuyPrivilegeDialog();
        buyPrivilegeDialog.show(requireActivity());
        buyPrivilegeDialog.setViewClick(new BaseDialog.ViewClick() {
            @Override
            public void onViewClick(View view, Object data) {
                // data is cast without a check, and a null payload sends no request.
                BuyPrivilege buyPrivilege = (BuyPrivilege) data;
                if (buyPrivilege != null) recommendsave(type, buyPrivilege.day, buyPrivilege.phone);
            }
        });
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // This key must match the case label in showMetaByKey, or the response is parsed but no
        // text is set.
        gongleduometagetMetaByKey("advertRecommend");

    }

    private void gongleduometagetMetaByKey(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("key", key);
        // Nothing is returned here; the answer arrives later through onNetSuccess.
        getHttpTool().getPost(MineEnum.gongleduometagetMetaByKey, map);
    }


    private void recommendsave(int type, String day, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        // type is sent as its decimal string, so 0 becomes "0".
        map.put("type", type + "");
        map.put("serveTime", day);
        map.put("phone", phone);
        getHttpTool().getPost(MineEnum.recommendsave, map);
    }


    @Override
    public void onNetSuccess(int action, JsonElement response, String result, BaseBean baseBean, boolean isSuccess) {
        // The base handler runs for every action before the switch, including actions this screen
        // ignores.
        super.onNetSuccess(action, response, result, baseBean, isSuccess);
        switch (action) {
            case 205:
                showMetaByKey(result);
                break;
            case 206:
                if (isSuccess) showSuccess();
                else showToast(baseBean.desc);
                break;
        }
    }

    private void showMetaByKey(String result) {
        // Parses result as a DataBean holding one MetaByKey; a null bean or null data leaves the
        // price text as it was.
        DataBean<MetaByKey> bean = getBean(result, DataBean.class, MetaByKey.class);
        if (bean != null) {
            MetaByKey data = bean.data;
            if (data != null) {
                String value = data.value;
                String value2 = data.value2;
                String key = data.key;
                switch (key) {
                    case "advertRecommend":
                        // For example, value "10" and value2 "50" display as "10~50" followed by
                        // the unit suffix.
                        binding.textHotPrice.setText(value + "~" + value2 + "元");
                        break;

                }
            }
        }
    }

    private void showSuccess() {
        String title = "预约成功";
        String desc = "工作人员将在3个小时内与您联系\n高峰期可能延迟处理\n请保持电话畅通";

        TipTitleDialog dialog = new TipTitleDialog(title, desc);
        // Only the right button gets a label; the left label is passed as an empty string.
        dialog.setLeftRight("", "确定");
        dialog.show(requireActivity());
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_hot_recommend;
    }


}
