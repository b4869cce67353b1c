/*
 * Shows one system notice. InitData keeps the notice id, InitLoad posts it, and reply 207 either
 * fills the header image and the HTML body or, on failure, shows the server text and closes the
 * page.
 */
package com.rentera.labor.ui.page.message;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.flylosetbase.basebean.DataBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.SystemMessage;
import com.rentera.labor.databinding.FragmentSystemMessageDetailBinding;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

//系统消息-详情
public class SystemMessageDetailFgm extends RenteraBaseControllerFragment<FragmentSystemMessageDetailBinding> {

    private int id;

    @Override
    protected void InitData(@NonNull Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // Reads the same "id" key that SystemMessageFgm puts in the bundle it opens this page
        // with; a missing key gives Bundle's default of 0.
        id = savedInstanceState.getInt("id");
    }

    @Override
    public void InitView() {
        setTitle("系统消息", "", true);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        requestNoticeDetail();
    }

    private void requestNoticeDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("id", id + "");
        getHttpTool().getPost(MineEnum.gongleduonoticedetail, map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement result, String message, BaseBean baseBean, boolean success) {
        super.onNetSuccess(tag, result, message, baseBean, success);
        switch (tag) {

            case 207:
                if (success) {
                    showDetail(message);
                } else {
                    showToast(baseBean.desc);
                    // A failed reply closes the page, which has nothing else to show.
                    finish();
                }
                break;

        }
    }

    private void showDetail(String result) {
        DataBean dataBean = getBean(result, DataBean.class, SystemMessage.class);
        if (dataBean != null && dataBean.data != null) {
            SystemMessage system = (SystemMessage) dataBean.data;
            String imgUrl = UrlBase.INSTANCE.getImageUrl(system.image);
            // The placeholder is shown while the image is loading.
            Glide.with(this).load(imgUrl).placeholder(R.drawable.place_holder_0).into(binding.imageView);
            // The content is HTML rendered in the WebView, not plain text.
            WebViewUtils.loadHtml(binding.webView, getStr(system.content));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_system_message_detail;
    }
}
