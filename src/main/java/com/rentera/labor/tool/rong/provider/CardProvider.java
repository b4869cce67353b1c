/*
 * Draws CardMessage items as business cards. The card background differs by direction. For sent
 * cards, the UiMessage's user info is replaced with the current user's name and avatar. The
 * message content is parsed as UserData JSON to fill in the avatar, name, company, phone, age,
 * nation, education, expected job, occupation, sex and interview address. Tapping a card parses
 * the content again and opens ServicesHomePage with the card's id as "accountId". Lookup failures
 * are caught and printed, so a bad card leaves some fields unfilled rather than crashing the list.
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
import com.rentera.labor.tool.rong.mesage.CardMessage;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardProvider extends BaseMessageItemProvider<CardMessage> {
    public CardProvider() {
        mConfig.showReadState = false;
        mConfig.showReadState = false;
        // No content bubble is drawn. The layout's own background, set per direction below, frames
        // the card.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_message_card, null);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, final CardMessage cardMessage, UiMessage cardUiMessage, int i, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> iViewProviderListener) {
        String targetId = cardUiMessage.getTargetId();
        View itemView = viewHolder.itemView;
        View layoutItem = itemView.findViewById(R.id.layoutItem);
        try {

            // The default is the user info cached for the conversation target, which may be null.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (cardUiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                UserData mineUserData = Constants.mineUserData;
                if(mineUserData != null) {
                    // The id stays targetId, but the name and avatar come from the current user's
                    // own data.
                    userInfo = new UserInfo(targetId, mineUserData.realName, Uri.parse(UrlBase.INSTANCE.getImageUrl(mineUserData.avatar)));
                }
                // Sent and received cards use different background shapes.
                layoutItem.setBackgroundResource(R.drawable.shape_white_15_1);
            } else {
                layoutItem.setBackgroundResource(R.drawable.shape_white_15);
            }
            // The message's user info is overwritten only when some info was found.
            if (userInfo != null) {
                cardUiMessage.setUserInfo(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textCompany = itemView.findViewById(R.id.textCompany);
        TextView textNick = itemView.findViewById(R.id.textNick);
        TextView textOccupation = itemView.findViewById(R.id.textOccupation);
        TextView textPhone = itemView.findViewById(R.id.textPhone);
        TextView textAddress = itemView.findViewById(R.id.textAddress);

        ImageView imageHead = itemView.findViewById(R.id.imageHead);
        ImageView imageSex = itemView.findViewById(R.id.imageSex);
        TextView textAge = itemView.findViewById(R.id.textAge);
        TextView textClan = itemView.findViewById(R.id.textClan);
        TextView textEducation = itemView.findViewById(R.id.textEducation);
        TextView textJobs = itemView.findViewById(R.id.textJobs);
        ImageView imageRight = itemView.findViewById(R.id.imageRight);

        String content = cardMessage.getContent();
        System.out.println("hello...." + content);
        UserData visitCard = null;
        try {
            // Empty content or a null parse returns before any field is hidden or set.
            if (StringUtils.INSTANCE.isEmpty(content)) {
                return;
            }
            visitCard = GsonTool.INSTANCE.getBean(content, UserData.class);
            if (visitCard == null) {
                return;
            }
            // All optional fields are hidden first. Age, nation, education and job are then shown
            // again, so company, occupation, address and the right arrow stay hidden even though
            // the text of some of them is set below.
            textCompany.setVisibility(View.GONE);
            textOccupation.setVisibility(View.GONE);
            textAddress.setVisibility(View.GONE);
            textAge.setVisibility(View.GONE);
            textClan.setVisibility(View.GONE);
            textEducation.setVisibility(View.GONE);
            textJobs.setVisibility(View.GONE);
            imageRight.setVisibility(View.GONE);

            textAge.setVisibility(View.VISIBLE);
            textClan.setVisibility(View.VISIBLE);
            textEducation.setVisibility(View.VISIBLE);
            textJobs.setVisibility(View.VISIBLE);
            // The avatar comes from cartAvatar, not from the avatar field used for the user info
            // above. The placeholder shows while the image loads.
            Glide.with(itemView.getContext()).load(UrlBase.INSTANCE.getImageUrl(visitCard.cartAvatar)).placeholder(R.drawable.place_holder_2).into(imageHead);
            // The company view is filled with the nick field.
            textCompany.setText(visitCard.nick);
            textNick.setText(visitCard.realName);
            textPhone.setText(visitCard.callPhone);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning on any failure here guarantees that visitCard is non-null in the blocks
            // below.
            return;
        }

        try {
            String[] educations = {"小学", "初中", "高中", "中专", "大专", "本科"};
            // education is used directly as an index into the six levels, so 4 gives "大专". An
            // out-of-range value throws, the exception is caught, and the label keeps its previous
            // text.
            textEducation.setText("文化程度:" + getStr(educations[visitCard.education]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] array = {"总经理", "副总经理", "业务经理", "业务专员", "其他"};
            // A null occupation counts as 0, and values wrap modulo 5, so 7 gives 7 % 5 = 2,
            // "业务经理". A negative value such as -1 leaves -1 % 5 = -1, which throws and is caught.
            textOccupation.setText(array[(visitCard.occupation == null ? 0 : visitCard.occupation) % 5]);
            // A missing or bad birth date shows as 1 year old, as described for getAge.
            textAge.setText(getAge(visitCard.birth) + "岁");
            textJobs.setText("期望岗位：" + visitCard.position);
            textClan.setText(getStr(visitCard.nation));
            // The sex icon is in its selected state only when sex equals 1.
            imageSex.setSelected(visitCard.sex == 1);
            textAddress.setText("面试地址：" + getStr(visitCard.interviewerAddress));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty text becomes an empty string, so labels never show "null".
     */
    private String getStr(String text) {
        if (StringUtils.INSTANCE.isEmpty(text)) {
            return "";
        }
        return text;
    }

    /**
     * Like the one-argument form, but falls back to the given tip instead of an empty string.
     */
    private String getStr(String text, String tip) {
        if (StringUtils.INSTANCE.isEmpty(text)) {
            return tip;
        }
        return text;
    }

    /**
     * Gives age in whole 365-day years from a birthday in "yyyy-MM-dd HH:mm:ss" format, ignoring
     * leap days. A missing or unparseable birthday, a future one, or one less than a year ago
     * returns 1.
     */
    public int getAge(String birthday) {
        int age = 0;
        try {
            //定义日期格式
            String pattern = "yyyy-MM-dd HH:mm:ss";
            // A new SimpleDateFormat is created on each call. A string in another layout throws
            // ParseException.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            //获取到出生日期的timestamp
            Date birthdayDate = simpleDateFormat.parse(birthday);
            long birthdayTimeStamp = birthdayDate.getTime();

            //获取到当前时间的timestamp
            long currentTimeStamp = new Date().getTime();

            //毫秒单位的年龄
            long ageOfMill = currentTimeStamp - birthdayTimeStamp;
            // A birthday in the future leaves age at 0.
            if (currentTimeStamp > birthdayTimeStamp) {
                // Whole 365-day years are counted. For example, someone 9,000 days old gives 9000
                // / 365 = 24.
                long ageOfYear = ageOfMill / 1000 / 60 / 60 / 24 / 365;
                age = (int) ageOfYear;
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        if(age == 0) {
            return 1;
        }
        return age;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, CardMessage cardMessage, UiMessage cardUiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        try {
            String content = cardMessage.getContent();
            // The content is parsed again on each tap. If parsing yields null, reading id throws,
            // the exception is caught, and nothing opens.
            UserData visitCard = GsonTool.INSTANCE.getBean(content, UserData.class);
            Bundle bundle = new Bundle();
            bundle.putInt("accountId", visitCard.id);
            // The cast assumes the item's context is an Activity. Any other context throws
            // ClassCastException, which is caught.
            StartTool.INSTANCE.start((Activity) viewHolder.getContext(), PageEnum.ServicesHomePage, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False is returned after the page has been started.
        return false;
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
        return messageContent instanceof CardMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CardMessage messageContent) {
        // Preview text used for card messages in the conversation list.
        return new SpannableStringBuilder("[名片信息]");
    }
}
