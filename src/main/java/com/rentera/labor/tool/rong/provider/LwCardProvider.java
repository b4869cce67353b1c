/*
 * Renders a custom card chat message whose content is a JSON-serialized UserData. The constructor
 * turns off read state and the content bubble, and onCreateMessageContentViewHolder inflates the
 * card layout. bindMessageContentViewHolder first sets the sender's user info and a background
 * chosen by message direction, then parses the JSON into the card's fields. The conversation
 * summary is a fixed bracketed label. A tap parses the same JSON again and opens a page for the
 * card's account id, and isMessageViewType routes only LwCardMessage content to this provider.
 */
package com.rentera.labor.tool.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.UserData;
import com.rentera.labor.tool.rong.mesage.LwCardMessage;
import com.rentera.labor.utils.Constants;
import com.rentera.net.gson.GsonTool;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 自定义消息
 */
public class LwCardProvider extends BaseMessageItemProvider<LwCardMessage> {

    public LwCardProvider() {
        // With the bubble off, the card's look comes from its own layout plus the background that
        // bind sets on layoutItem.
        mConfig.showReadState = false;
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        LayoutInflater mInflater = LayoutInflater.from(group.getContext());
        // Inflating with a null parent means the XML root's layout params are not applied; the
        // ViewHolder wraps the view with the group's context.
        View view = mInflater.inflate(R.layout.item_message_lw_card, null);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, LwCardMessage lwCardMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        String targetId = uiMessage.getTargetId();
        View view = viewHolder.itemView;
        View layoutItem = view.findViewById(R.id.layoutItem);
        // Failures while setting user info are only printed, so the card fields below are still
        // bound.
        try {
            // For sent messages this cached entry is replaced by one pairing targetId with the
            // locally held Constants.mineUserData real name and avatar URL; received messages keep
            // the cached entry, and a null result leaves uiMessage unchanged.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            Message.MessageDirection messageDirection = uiMessage.getMessageDirection();
            // Sent and received cards differ only in the background drawable applied to
            // layoutItem.
            if (messageDirection == Message.MessageDirection.SEND) {
                UserData userData = Constants.mineUserData;
                if (userData != null) {
                    String realName = userData.realName;
                    String headUrl = UrlBase.INSTANCE.getImageUrl(userData.avatar);
                    userInfo = new UserInfo(targetId, realName, Uri.parse(headUrl));
                }
                layoutItem.setBackgroundResource(R.drawable.shape_white_15_1);
            } else {
                layoutItem.setBackgroundResource(R.drawable.shape_white_15);
            }
            if (userInfo != null) {
                uiMessage.setUserInfo(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textCompany = view.findViewById(R.id.textCompany);
        TextView textNick = view.findViewById(R.id.textNick);
        TextView textOccupation = view.findViewById(R.id.textOccupation);
        TextView textPhone = view.findViewById(R.id.textPhone);
        TextView textAddress = view.findViewById(R.id.textAddress);
        ImageView imageHead = view.findViewById(R.id.imageHead);
        ImageView imageSex = view.findViewById(R.id.imageSex);
        TextView textAge = view.findViewById(R.id.textAge);
        TextView textClan = view.findViewById(R.id.textClan);
        TextView textEducation = view.findViewById(R.id.textEducation);
        TextView textJobs = view.findViewById(R.id.textJobs);
        ImageView imageRight = view.findViewById(R.id.imageRight);
        String content = lwCardMessage.getContent();
        System.out.println("hello...." + content);
        try {
            // Empty content, or JSON that parses to null, returns before any field is touched,
            // leaving the views as they were.
            if (StringUtils.INSTANCE.isEmpty(content)) {
                return;
            }
            UserData userData = GsonTool.INSTANCE.getBean(content, UserData.class);
            if (userData == null) {
                return;
            }
            // Net effect of both runs: company, occupation, address and the right image end
            // visible, while age, clan, education and jobs stay hidden.
            textCompany.setVisibility(View.GONE);
            textOccupation.setVisibility(View.GONE);
            textAddress.setVisibility(View.GONE);
            textAge.setVisibility(View.GONE);
            textClan.setVisibility(View.GONE);
            textEducation.setVisibility(View.GONE);
            textJobs.setVisibility(View.GONE);
            imageRight.setVisibility(View.GONE);
            textCompany.setVisibility(View.VISIBLE);
            textOccupation.setVisibility(View.VISIBLE);
            textAddress.setVisibility(View.VISIBLE);
            imageRight.setVisibility(View.VISIBLE);
            Glide.with(view.getContext())
                    .load(UrlBase.INSTANCE.getImageUrl(userData.cartAvatar))
                    .placeholder(R.drawable.place_holder_head)
                    .into(imageHead);
            textCompany.setText(userData.nick);
            textNick.setText(userData.realName);
            textPhone.setText(userData.callPhone);
            // Both the occupation line and the expected-job line index this five-entry array.
            String[] strJob = {"总经理", "副总经理", "业务经理", "业务专员", "其他"};
            Integer occupation = userData.occupation;
            // A missing occupation falls back to index 0.
            if (occupation == null) {
                occupation = 0;
            }
            // The modulo keeps non-negative values in range, e.g. occupation 7 gives 7 % 5 = 2,
            // the third entry; a negative value throws and the outer catch skips every later
            // field.
            textOccupation.setText(strJob[occupation % 5]);
            // An empty age falls back to "0", so the label then reads "0岁".
            textAge.setText(getStr(userData.age, "0") + "岁");
            textJobs.setText("期望岗位:" + strJob[occupation % 5]);
            textClan.setText(getStr(userData.nation));
            try {
                String[] strEdu = {"小学", "初中", "高中", "中专", "大专", "本科"};
                // The education value indexes six entries directly, e.g. 5 gives the last; an
                // out-of-range or missing value throws here and only this inner catch runs, so sex
                // and address still bind.
                textEducation.setText("文化程度:" + getStr(strEdu[userData.education]));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only sex value 1 sets the selected state on the sex image; every other value clears
            // it.
            boolean woman = userData.sex == 1;
            imageSex.setSelected(woman);
            textAddress.setText("面试地址：" + getStr(userData.interviewerAddress));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getStr(String value) {
        if (StringUtils.INSTANCE.isEmpty(value)) {
            return "";
        }
        return value;
    }

    private String getStr(String value, String def) {
        if (StringUtils.INSTANCE.isEmpty(value)) {
            return def;
        }
        return value;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LwCardMessage lwCardMessage) {
        // The summary ignores the message content and is always this fixed label.
        return new SpannableStringBuilder("[名片信息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LwCardMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The JSON is parsed on each tap; a null bean, a context that is not an Activity or any
        // other exception is printed and nothing opens.
        try {
            String contentTemp = content.getContent();
            UserData userData = GsonTool.INSTANCE.getBean(contentTemp, UserData.class);
            Bundle bundle = new Bundle();
            bundle.putInt("accountId", userData.id);
            StartTool.INSTANCE.start((Activity) holder.getContext(), PageEnum.ServicesHomePage, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only LwCardMessage content is drawn by this provider.
        return messageContent instanceof LwCardMessage;
    }
}
