/*
 * Adds one custom label: the submit button sends the typed text to the server, and a successful
 * reply posts an UpdateLables event and closes the page.
 */
package com.rentera.labor.ui.page.directaction;

import android.view.View;

import com.rentera.flylosetbase.basebean.BaseBean;
import com.rentera.frame.base.RenteraBaseControllerFragment;
import com.rentera.frame.http.api.MineEnum;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.databinding.FragmentJobsAddLabelsBinding;
import com.rentera.labor.tool.UpdateLables;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加岗位标签
 */
public class JobsAddLabelsFgm extends RenteraBaseControllerFragment<FragmentJobsAddLabelsBinding> {
    @Override
    public void InitView() {
        setTitle("添加岗位标签", "", true);
    }

    @Override
    public void initClick() {
        super.initClick();

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gongleduotagsave();
            }
        });
    }

    @Override
    public void InitLoad() {
        // No request is sent at load; the page waits for submit.
        super.InitLoad();
    }

    private void gongleduotagsave() {
        String name = getText(binding.editText);

        // Empty input stops here with a prompt, so no request is sent without a name.
        if (StringUtils.INSTANCE.isEmpty(name)) {
            showToast("请先输入内容");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("sessionId", getSessionId());
        map.put("name", name);
        // The type value is fixed here; only the name varies between requests.
        map.put("type", "6");
        getHttpTool().getPost(MineEnum.gongleduotagsave, map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement ele, String s, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestCode, ele, s, bean, isSuccess);

        switch (requestCode) {
            // label saved
            case 209:
                showToast(bean.desc);
                // The reply's message is shown whether or not the save worked, but the event and
                // the closing happen only on success, so a failure leaves the typed text on screen
                // for another try.
                if (isSuccess) {
                    EventBus.getDefault().post(new UpdateLables());
                    finish();
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_jobs_add_labels;
    }
}
