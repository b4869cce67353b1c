/*
 * Adds a panel entry titled "send card" that pushes the current user's own card into a private
 * chat. A click serialises the shared Constants.mineUserData to JSON, wraps it in an LwCardMessage
 * and sends it to the conversation's target. The send callbacks do nothing beyond printing.
 * ApplyCardProvider uses the same send when a receiver accepts a card request.
 */
package com.rentera.labor.tool.rong.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.rentera.labor.R;
import com.rentera.labor.tool.rong.mesage.LwCardMessage;
import com.rentera.labor.utils.Constants;
import com.rentera.net.gson.GsonTool;
import com.rentera.rongim.RongImTool;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class SendCardPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        //设置图标
        return context.getResources().getDrawable(R.mipmap.jihs83);
    }

    @Override
    public String obtainTitle(Context context) {
        //设置标题
        return "发送名片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        //imageview点击事件
        String targetId = extension.getTargetId();
        // The card content is whatever Constants.mineUserData holds at the moment of the click, so
        // it reflects the current profile and not one cached when the panel was built.
        final LwCardMessage cardMessage = LwCardMessage.obtain( GsonTool.INSTANCE.toJSONString(Constants.mineUserData));
        RongImTool.sendMessag(cardMessage, Conversation.ConversationType.PRIVATE, targetId, "名片信息", "名片信息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                System.out.println("");
            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                System.out.println("");
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
