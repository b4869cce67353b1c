/*
 * Draws ApplyCardMessage items in the chat list as centred notices without a bubble, portrait,
 * read state, warning or progress. The item takes one of three states. The requester's own copy
 * shows "applied to view the other's card". The receiver's copy shows an agree button. A handled
 * request shows a success label. Tapping the button sends the receiver's own card as an
 * LwCardMessage. Once that send is attached, the code inserts a replacement outgoing
 * ApplyCardMessage whose flags mark it handled, deletes the original request and posts an
 * UpdateChatMessage event on EventBus.
 */
package com.rentera.labor.tool.rong.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.ApplyCard;
import com.rentera.labor.tool.UpdateChatMessage;
import com.rentera.labor.tool.rong.mesage.ApplyCardMessage;
import com.rentera.labor.tool.rong.mesage.LwCardMessage;
import com.rentera.labor.utils.Constants;
import com.rentera.net.gson.GsonTool;
import com.rentera.rongim.RongImTool;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyCardProvider extends BaseMessageItemProvider<ApplyCardMessage> {

    public ApplyCardProvider() {
        mConfig.showReadState = false;//设置 Item 的是否显示已读状态
        mConfig.showPortrait = false;//设置 Item 是否显示用户头像。
        mConfig.showWarning = false;//设置 Item 是否显示发送失败的提示。
        mConfig.showProgress = false;//设置 Item 正在发送的时候，是否用进度条。
        // The item is centred horizontally instead of being aligned to the sender's or the
        // receiver's side.
        mConfig.centerInHorizontal = true;
        mConfig.showReadState = false;
        mConfig.showContentBubble=false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        // 这里是加载自定义的消息ui
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_apply_card, null);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final ApplyCardMessage messageContent, final UiMessage parentMessage, int position, List<UiMessage> list, final IViewProviderListener<UiMessage> iViewProviderListener) {
        View itemView = holder.itemView;
        TextView textTip = itemView.findViewById(R.id.textTip);
        TextView textApply = itemView.findViewById(R.id.textApply);
        TextView textApplySuccess = itemView.findViewById(R.id.textApplySuccess);
        // Both action views are hidden first because view holders are reused between items, and a
        // recycled holder may still show a previous item's button or success label.
        textApplySuccess.setVisibility(View.GONE);
        textApply.setVisibility(View.GONE);
        String content = messageContent.getContent();
        ApplyCard applyCard = null;
        try {
            // Empty content returns early with both action views hidden.
            if (StringUtils.INSTANCE.isEmpty(content)) {
                return;
            }
            // If parsing throws, applyCard stays null and the check below returns.
            applyCard = GsonTool.INSTANCE.getBean(content, ApplyCard.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (applyCard == null) {
            return;
        }
        // The replacement inserted by the click flow has both flags true and is stored as an
        // outgoing message. This check runs before the direction test so that the replacement
        // reads as a received request marked successful, instead of "applied to view the other's
        // card".
        if(applyCard.isSend && applyCard.isMineSend) {
            textTip.setText("对方申请查看您的名片");
            textApply.setVisibility(View.GONE);
            textApplySuccess.setVisibility(View.VISIBLE);
            return;
        }
        // The requester sees its own outgoing request with no action.
        if(parentMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            textTip.setText("已申请查看对方名片");
            textApply.setVisibility(View.GONE);
        } else {
            // On the receiver's side the button is shown unless the request is already marked
            // sent, in which case the success label replaces it.
            textApply.setVisibility(View.VISIBLE);
            textTip.setText("对方申请查看您的名片");
            if(applyCard.isSend) {
                textApplySuccess.setVisibility(View.VISIBLE);
                textApply.setVisibility(View.GONE);
            }
            // A final local is needed so the anonymous listener and the callbacks can read and set
            // the flags.
            final ApplyCard finalApplyCard = applyCard;
            textApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callbacks below set isSend on this same object. Once it is set, further
                    // taps on this bound item send nothing more.
                    if(!finalApplyCard.isSend) {
                        LwCardMessage cardMessage = LwCardMessage.obtain( GsonTool.INSTANCE.toJSONString(Constants.mineUserData));
                        RongImTool.sendMessag(cardMessage,
                                Conversation.ConversationType.PRIVATE, parentMessage.getTargetId(), "名片信息", "名片信息", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                        System.out.println("");
                                        // The handled state is recorded when the card message is
                                        // attached locally, not when delivery succeeds. The
                                        // replacement is therefore inserted without waiting for
                                        // the server.
                                        finalApplyCard.isSend = true;
                                        finalApplyCard.isMineSend = true;
                                        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                                        String targetId = parentMessage.getTargetId();
                                        Message.SentStatus sent = Message.SentStatus.SENT;
                                        // The replacement reuses the original request's sent time,
                                        // so it carries the original's timestamp rather than the
                                        // current time.
                                        long sentTime = parentMessage.getSentTime();
                                        // Serialised with isSend and isMineSend both true, which
                                        // is the combination the check at the top of the bind
                                        // recognises.
                                        ApplyCardMessage handledMessage = ApplyCardMessage.obtain(GsonTool.INSTANCE.toJSONString(finalApplyCard));
                                        // 插入已处理的申请消息后删除原消息
                                        IMCenter.getInstance().insertOutgoingMessage(conversationType, targetId,
                                                sent, handledMessage, sentTime, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                                                    @Override
                                                    public void onSuccess(io.rong.imlib.model.Message message) {
                                                        // The original request is deleted by its message id
                                                        // only after the insert succeeds. If the insert
                                                        // fails, the original stays and is not replaced.
                                                        RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, parentMessage.getTargetId(), new int[]{parentMessage.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                                                            @Override
                                                            public void onSuccess(Boolean aBoolean) {
                                                                // The event is posted only when both the insert and
                                                                // the delete succeed. An error in either step is
                                                                // ignored and posts nothing.
                                                                EventBus.getDefault().post(new UpdateChatMessage());
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // Sets isSend again on delivery. It is already true from
                                        // onAttached.
                                        finalApplyCard.isSend = true;
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        System.out.println("");
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * 区分当前自定义消息内容是否是当前类的
     *
     * @param messageContent
     * @return
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        //此处需要判断是否是自己想要处理的消息.
        return messageContent instanceof ApplyCardMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ApplyCardMessage messageContent) {
        // Preview text used for this message type in the conversation list. It is the same text
        // CardProvider returns.
        return new SpannableStringBuilder("[名片信息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder view, ApplyCardMessage data, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> callback) {
        // Taps on the item body do nothing here. The only action is the button's own listener.
        return false;
    }
}
