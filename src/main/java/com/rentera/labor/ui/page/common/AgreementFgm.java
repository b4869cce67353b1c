/*
 * Shows the user agreement or the privacy policy in a WebView. The type argument picks a key, and
 * InitLoad posts it. The reply for code 205 is parsed into a MetaByKey, and its value is loaded as
 * HTML.
 */
package com.rentera.labor.ui.page.common;

import android.os.Bundle;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.MetaByKey;
import com.rentera.labor.databinding.FragmentAgreementBinding;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议
 */
public class AgreementFgm extends BaseControllerFragment<FragmentAgreementBinding> {

    private int type;
    private String title;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
        title = bundle.getString("title");
    }

    @Override
    public void InitView() {
        // getStr is given 用户协议 as its second argument, the default for the title.
        setTitle(getStr(title,"用户协议"), "", true);
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        getMetaByKey();
    }

    //获取协议内容
    private void getMetaByKey() {
        // Type 0 requests userAgreement and type 1 requests privacyPolicy. Any other type leaves
        // the key empty but still sends the request.
        String key = "";
        switch (type) {
            case 0:
                key = "userAgreement";//用户协议
                break;
            case 1:
                key = "privacyPolicy";//隐私政策
                break;
        }
        Map<String, String> map = new HashMap<>();

        map.put("key", key);

        getHttpTool().getPost(MineEnum.gongleduometagetMetaByKey, map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(code, data, json, bean, success);
        switch (code) {
            case 205://获取协议内容
                // The success flag is not checked here. showMetaByKey itself skips a missing bean
                // or missing data.
                showMetaByKey(json);
                break;
        }
    }

    //展示
    private void showMetaByKey(String json) {
        // DataBean is parsed with MetaByKey as the type of its data field, which is why the cast
        // below holds. A null bean or null data leaves the WebView untouched.
        DataBean dataBean = getBean(json, DataBean.class, MetaByKey.class);
        if (dataBean != null) {
            MetaByKey data = (MetaByKey) dataBean.data;
            if (data != null) {
                String userAgreement = data.value;
                WebViewUtils.loadHtml(binding.webView, getStr(userAgreement));
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_agreement;
    }
}
