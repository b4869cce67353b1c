/*
 * Renders a custom job-post chat message whose content is a JSON-serialized JobsDetail, centered
 * and shown without portrait, bubble, read state, warning or progress. Binding widens the card to
 * 95% of the screen width, parses the JSON, and fills the title, a five-column tag grid built by
 * initRecyclerAttr, salary with a unit picked by salaryType, factory, district plus address,
 * publisher, a billing-cycle badge and end time. A tap parses the same JSON again and opens the
 * job detail page for the recruitment id with a share flag set. The conversation summary is a
 * fixed label.
 */
package com.rentera.labor.tool.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.controller.StartTool;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.AccountBusiness;
import com.rentera.labor.bean.JobSelectType;
import com.rentera.labor.bean.JobsDetail;
import com.rentera.labor.bean.RecTags;
import com.rentera.labor.bean.Recruitment;
import com.rentera.labor.bean.Tags;
import com.rentera.labor.tool.rong.mesage.PostMessage;
import com.rentera.labor.ui.adapter.RecruitmentAttrAdapter;
import com.rentera.labor.utils.Utils;
import com.rentera.net.gson.GsonTool;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义消息
 */
public class PostProvider extends BaseMessageItemProvider<PostMessage> {

    public PostProvider() {
        // These flags drop the portrait and status decorations and center the card horizontally in
        // the list.
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.centerInHorizontal = true;
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        LayoutInflater mInflater = LayoutInflater.from(group.getContext());
        // Inflating with a null parent means the XML root's layout params are not applied; binding
        // sets the width itself.
        View view = mInflater.inflate(R.layout.item_message_post, null);
        return new ViewHolder(group.getContext(), view);
    }

    /**
     * Binds a job-post message from its JobsDetail JSON: title, tags, salary, factory, address,
     * publisher and end time.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentHolder, PostMessage postMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        View view = viewHolder.itemView;
        TextView textName = view.findViewById(R.id.textName);
        TextView textPrice = view.findViewById(R.id.textPrice);
        TextView textFactoryName = view.findViewById(R.id.textFactoryName);
        TextView textAddress = view.findViewById(R.id.textAddress);
        TextView textEndTime = view.findViewById(R.id.textEndTime);
        TextView textNick = view.findViewById(R.id.textNick);
        TextView textDay = view.findViewById(R.id.textDay);
        TextView textShort = view.findViewById(R.id.textShort);
        TextView textWeek = view.findViewById(R.id.textWeek);
        ImageView imageHead = view.findViewById(R.id.imageHead);
        LinearLayout layoutItem = view.findViewById(R.id.layoutItem);
        ViewGroup.LayoutParams layoutParams = layoutItem.getLayoutParams();
        // The width is 95% of the screen, e.g. 1080 px gives 1026; it is applied before parsing,
        // so it also holds when binding returns early.
        layoutParams.width = (int) (DisplayTool.INSTANCE.getScreenWidth(view.getContext()) * 0.95F);
        layoutItem.setLayoutParams(layoutParams);
        RecyclerView recyclerAttr = view.findViewById(R.id.recyclerViewAttr);
        try {
            String content = postMessage.getContent();
            // Empty content, a null bean or a null recruitment return early and leave the
            // remaining views as they were.
            if (StringUtils.INSTANCE.isEmpty(content)) {
                return;
            }
            JobsDetail bean = GsonTool.INSTANCE.getBean(content, JobsDetail.class);
            if (bean == null) {
                return;
            }
            Recruitment recruitment = bean.recruitment;
            if (recruitment == null) {
                return;
            }
            textName.setText(getStr(recruitment.name));
            RecTags recTags = recruitment.recTags;
            // Each non-null JobSelectType becomes a Tags with the same id and name; a missing
            // recTags or tag list yields an empty grid rather than skipping the grid setup.
            List<Tags> listTags = new ArrayList<>();
            if (recTags != null) {
                List<JobSelectType> tags = recTags.tags;
                if (tags != null) {
                    for (int i1 = 0; i1 < tags.size(); i1++) {
                        JobSelectType jobSelectType = tags.get(i1);
                        if (jobSelectType != null) {
                            Tags tempTags = new Tags();
                            tempTags.tagId = jobSelectType.id;
                            tempTags.tagName = jobSelectType.name;
                            listTags.add(tempTags);
                        }
                    }
                }
            }
            // The grid is rebuilt on every bind, so it never shows a previous message's tags.
            initRecyclerAttr(recyclerAttr, listTags);
            String unit = "";
            // salaryType 0, 1 and 2 map to hourly, monthly and daily units; any other value leaves
            // the unit empty, e.g. salary 25 with type 0 shows "25元/时".
            int salaryType = recruitment.salaryType;
            if (salaryType == 0) {
                unit = "元/时";
            } else if (salaryType == 1) {
                unit = "元/月";
            } else if (salaryType == 2) {
                unit = "元/天";
            }
            textPrice.setText(recruitment.salary + unit);
            textFactoryName.setText(getStr(recruitment.factoryName));
            // District and address are joined with no separator; if either is empty only the other
            // shows.
            textAddress.setText(getStr(recruitment.qu) + getStr(recruitment.address));
            AccountBusiness accountUser = bean.accountUser;
            // The nick comes from recruitment.simpleName, but both it and the avatar are set only
            // when accountUser is present; without it both are cleared.
            if (accountUser != null) {
                textNick.setText(getStr(recruitment.simpleName));
                Glide.with(view.getContext())
                        .load(UrlBase.INSTANCE.getImageUrl(accountUser.avatar))
                        .placeholder(R.drawable.place_holder_head)
                        .into(imageHead);
            } else {
                textNick.setText("");
                Glide.with(view.getContext()).clear(imageHead);
            }
            int billingCycle = recruitment.billingCycle;
            int longType = recruitment.longType;
            // Both cycle badges start hidden, then billingCycle 0 shows the day badge, 1 the week
            // badge, and any other value shows neither.
            textDay.setVisibility(View.GONE);
            textWeek.setVisibility(View.GONE);
            if (longType == 0) {
                // textShort gets a long-term or short-term label from longType, but the next step
                // hides it either way.
                textShort.setText("长期");
            } else {
                textShort.setText("短期");
            }
            //隐藏长短期
            textShort.setVisibility(View.GONE);
            if (billingCycle == 0) {
                textDay.setVisibility(View.VISIBLE);
            } else if (billingCycle == 1) {
                textWeek.setVisibility(View.VISIBLE);
            }
            String eTime = recruitment.eTime;
            // The raw eTime string is formatted by Utils.getTime before display.
            textEndTime.setText(Utils.INSTANCE.getTime(eTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //标签
    private void initRecyclerAttr(RecyclerView recyclerAttr, List<Tags> list) {
        // Tags are laid out five per row with a new layout manager and adapter on each bind.
        recyclerAttr.setLayoutManager(new GridLayoutManager(recyclerAttr.getContext(), 5));
        recyclerAttr.setHasFixedSize(true);
        // A null list is replaced with an empty one so the adapter always gets a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        RecruitmentAttrAdapter adapter = new RecruitmentAttrAdapter(list);
        recyclerAttr.setAdapter(adapter);
        // Suppressing layout after the adapter is set blocks further layout requests and scrolling
        // inside the tag grid.
        recyclerAttr.suppressLayout(true);
    }

    private String getStr(String value) {
        if (StringUtils.INSTANCE.isEmpty(value)) {
            return "";
        }
        return value;
    }

    /**
     * An empty value falls back to def, and an empty def in turn gives "".
     */
    private String getStr(String value, String def) {
        if (StringUtils.INSTANCE.isEmpty(value)) {
            if (StringUtils.INSTANCE.isEmpty(def)) {
                return "";
            } else {
                return def;
            }
        }
        return value;
    }

    @Override
    public Spannable getSummarySpannable(Context context, PostMessage postMessage) {
        // The summary ignores the message content and is always this fixed label.
        return new SpannableStringBuilder("[岗位信息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, PostMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Empty content, a missing bean or recruitment, or a thrown exception returns without
        // navigating.
        int id = 0;
        try {
            String contentTemp = content.getContent();
            if (StringUtils.INSTANCE.isEmpty(contentTemp)) {
                return false;
            }
            JobsDetail bean = GsonTool.INSTANCE.getBean(contentTemp, JobsDetail.class);
            if (bean == null) {
                return false;
            }
            Recruitment recruitment = bean.recruitment;
            if (recruitment == null) {
                return false;
            }
            id = recruitment.id;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // id is only reached once parsing succeeded, so it holds the recruitment id rather than
        // the initial 0.
        Context context = holder.itemView.getContext();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        // The detail page receives the recruitment id and isShare set to 1.
        bundle.putInt("isShare", 1);
        StartTool.INSTANCE.start((Activity) context, PageEnum.JobsDetail, bundle);
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only PostMessage content is drawn by this provider.
        return messageContent instanceof PostMessage;
    }
}
