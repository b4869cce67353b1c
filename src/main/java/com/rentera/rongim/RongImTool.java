/*
 * Wraps the RongCloud IM calls the app uses: setup at application start, connecting with a token,
 * filling the user info cache, opening a conversation screen and sending a message. init must run
 * before the rest, since it initialises the SDK and registers the app's message types, their
 * display providers and the conversation activity that startConversation routes to.
 */
package com.rentera.rongim;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.rentera.frame.base.rong.BaseRongControllerActivity;
import com.rentera.labor.tool.rong.mesage.ApplyCardMessage;
import com.rentera.labor.tool.rong.mesage.CardMessage;
import com.rentera.labor.tool.rong.mesage.LwCardMessage;
import com.rentera.labor.tool.rong.mesage.PostMessage;
import com.rentera.labor.tool.rong.module.MyExtensionModule;
import com.rentera.labor.tool.rong.provider.ApplyCardProvider;
import com.rentera.labor.tool.rong.provider.CardProvider;
import com.rentera.labor.tool.rong.provider.LwCardProvider;
import com.rentera.labor.tool.rong.provider.PostProvider;
import com.rentera.labor.tool.rong.provider.TextProvider;
import com.rentera.labor.tool.rong.provider.VoiceProvider;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;

/**
 * 融云 IM: 初始化与注册、连接、用户信息、会话与发消息
 */
public class RongImTool {

    /**
     * Application 启动时调用: 自定义消息、消息样式、输入面板、会话界面
     */
    public static void init(Application application) {
        RongIM.init(application);
        // Registering the four custom message classes lets the client send them and turn received
        // ones back into these types; each gets a display provider below.
        RongIMClient.registerMessageType(Arrays.asList(CardMessage.class, ApplyCardMessage.class, LwCardMessage.class, PostMessage.class));
        ConversationConfig config = RongConfigCenter.conversationConfig();
        // The SDK's text and HQ voice item providers are replaced by the app's, while the card and
        // post providers are added beside the defaults.
        config.replaceMessageProvider(TextMessageItemProvider.class, new TextProvider());
        config.replaceMessageProvider(HQVoiceMessageItemProvider.class, new VoiceProvider());
        config.addMessageProvider(new CardProvider());
        config.addMessageProvider(new ApplyCardProvider());
        config.addMessageProvider(new LwCardProvider());
        config.addMessageProvider(new PostProvider());
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionModule());
        // Conversation routes open BaseRongControllerActivity instead of the SDK's own activity.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, BaseRongControllerActivity.class);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    /**
     * 当前用户或客服账号
     */
    public static void setUser(UserInfo userInfo) {
        // Puts this user into the SDK's user info cache, so the name and portrait shown for that
        // id come from it.
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * 聊天对象
     */
    public static void setUserInfo(UserInfo userInfo) {
        // Same call as setUser; the two differ only in which user the caller passes.
        setUser(userInfo);
    }

    public static void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Bundle bundle = new Bundle();
        // The conversation activity receives the title under the key "title" in the route's
        // bundle.
        bundle.putString("title", title);
        RouteUtils.routeToConversationActivity(context, type, targetId, bundle);
    }

    public static void sendMessag(MessageContent content, Conversation.ConversationType type, String targetId, String pushContent,
                                  String pushData, IRongCallback.ISendMessageCallback callback) {
        // Message.obtain wraps the content for the target and type; pushContent and pushData are
        // passed to the SDK as the push text and data.
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }
}
