/*
 * Hosts a chat screen. It sets the status bar mode during InitSetting, then reads the targetId
 * extra from the launching intent and passes it in an arguments bundle to a new ChatFgm, which is
 * placed in frame_layout.
 */
package com.rentera.frame.base.rong;

import android.os.Bundle;

import com.rentera.frame.base.BaseControllerActivity;
import com.rentera.frame.tool.BarTool;
import com.rentera.labor.R;
import com.rentera.labor.databinding.ActivityControllerBinding;
import com.rentera.labor.ui.page.message.ChatFgm;

//融云聊天
public class BaseRongControllerActivity extends BaseControllerActivity<ActivityControllerBinding> {
    private ChatFgm chatFgm;

    @Override
    public int layoutId() {
        return R.layout.activity_controller;
    }

    @Override
    public void InitSetting() {
        BarTool.setStatusBarMode(this, true);
    }

    @Override
    public void InitView() {
        // Null if the intent has no such extra, and it is passed on unchanged.
        String targetId = getIntent().getStringExtra("targetId");
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        chatFgm = new ChatFgm();
        chatFgm.setArguments(bundle);
        // replace removes any fragment already in frame_layout, so only one chat fragment is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, chatFgm).commit();
    }
}
