/*
 * Binds posted jobs (JobsList) into rows of item_send_second_hand_single. Each row shows pay,
 * factory, address, poster, gender ratio, head count and a tag grid, plus edit, refresh and send
 * controls. Which controls appear depends on nums: jobs still needing people get edit, refresh,
 * price and head count, while the rest get only send. Each ViewHolder owns a CountDownTimer keyed
 * to endTime; when it runs out, an UpdatePostJob event is posted on the default EventBus rather
 * than the list being changed here.
 */
package com.rentera.labor.ui.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.AccountBusiness;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.bean.Tags;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.utils.DateUtils;
import com.rentera.labor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendSecondHandSingleAdapter extends BaseRecyclerAdapter<JobsList, SendSecondHandSingleAdapter.ViewHolder> {

    public SendSecondHandSingleAdapter(List<? extends JobsList> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_send_second_hand_single;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final JobsList businessData = getDatas().get(position);
        // Four views share listeners built from the same item and position, so which action runs
        // can only be told apart by the clicked view.
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, businessData, position));
        holder.linearEdit.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, businessData, position));
        holder.linearRefresh.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, businessData, position));
        holder.linearSend.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, businessData, position));

        initRecyclerAttr(holder.recyclerViewAttr, businessData);

        holder.textName.setText(getStr(businessData.name));

        int priceType = businessData.salaryType;
        // The cast truncates the salary, and a salaryType outside 0 to 2 leaves the unit empty;
        // for example, 180.5 with type 2 reads 180元/天.
        int price = (int) businessData.salary;
        String unit = "";

        if (priceType == 0) {
            unit = "元/时";
        } else if (priceType == 1) {
            unit = "元/月";
        } else if (priceType == 2) {
            unit = "元/天";
        }

        // 赚钱
        int shareMoneyType = businessData.shareMoneyType;
        int shareMoney = (int) businessData.shareMoney;
        // For shared jobs shareMoney replaces the amount; an unknown shareMoneyType keeps the unit
        // already chosen from salaryType.
        if (businessData.isShare == 1) {
            price = shareMoney;
            if (shareMoneyType == 0) {
                unit = "元/时";
            } else if (shareMoneyType == 1) {
                unit = "元/月";
            } else if (shareMoneyType == 2) {
                unit = "元/天";
            }
        }
        holder.textPrice.setText(price + unit);

        holder.textFactoryName.setText(getStr(businessData.factoryName));
        holder.textAddress.setText(getStr(businessData.qu) + getStr(businessData.address));

        AccountBusiness accountUser = businessData.accountUser;
        // Here the nick comes from accountUser.nick. Both the nick and the avatar are set only
        // when accountUser and textNick are non-null.
        if (accountUser != null && holder.textNick != null) {
            holder.textNick.setText(getStr(accountUser.nick));

            Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(accountUser.avatar)).placeholder(R.drawable.place_holder_head).into(holder.imageHead);
        }

        int billingCycleType = businessData.billingCycle;

        holder.textDay.setVisibility(View.GONE);
        holder.textWeek.setVisibility(View.GONE);
        // 是否是长期
        if (billingCycleType == 0) {
            holder.textShort.setText("长期");
            holder.recyclerViewAttr.setVisibility(View.GONE);
        } else {
            holder.recyclerViewAttr.setVisibility(View.VISIBLE);
            holder.textShort.setText("短期");
        }
        holder.textShort.setVisibility(View.GONE);
        if (billingCycleType == 0) {
            holder.textDay.setVisibility(View.VISIBLE);
        } else if (billingCycleType == 1) {
            holder.textWeek.setVisibility(View.VISIBLE);
        }

        String eTime = businessData.eTime;
        // The displayed time is formatted from eTime, while the countdown below runs on endTime.
        holder.textEndTime.setText("" + Utils.INSTANCE.getTime(eTime));

        // All action views are hidden first, so a recycled row starts from a known state before
        // the nums test picks which ones to show.
        holder.linearSend.setVisibility(View.GONE);
        holder.linearRefresh.setVisibility(View.GONE);
        holder.linearEdit.setVisibility(View.GONE);
        holder.textPrice.setVisibility(View.GONE);
        holder.linearSecondPeople.setVisibility(View.GONE);

        int nums = businessData.nums;
        int man = businessData.man;
        int women = businessData.women;

        // The ratio text is built first and then replaced when both counts are 0: man 3 and women
        // 2 read 男女比例3:2, while man 0 and women 0 read 男女不限.
        holder.textSexScale.setText("男女比例" + man + ":" + women);
        if (man == 0 && women == 0) {
            holder.textSexScale.setText("男女不限");
        }
        holder.textPeople.setText("需求人数" + businessData.nums + "人");

        // nums > 0 shows refresh, edit, price and the head-count block; nums of 0 or below shows
        // only the send button.
        if (nums > 0) {
            holder.linearRefresh.setVisibility(View.VISIBLE);
            holder.linearEdit.setVisibility(View.VISIBLE);
            holder.textPrice.setVisibility(View.VISIBLE);
            holder.linearSecondPeople.setVisibility(View.VISIBLE);
        } else {
            holder.linearSend.setVisibility(View.VISIBLE);
        }

        // A rebound holder may still run the timer of the row it showed before; it is cancelled
        // first.
        if (holder.timer != null){
            holder.timer.cancel();
        }
        String endTime = businessData.endTime;

        // The previous timer is already cancelled, so an empty endTime leaves the row with no
        // countdown.
        if (StringUtils.INSTANCE.isEmpty(endTime)) return;
        long milEndTime = DateUtils.dateToMillis(endTime, "");

        long curTime = System.currentTimeMillis();
        if (curTime < milEndTime) {
            // The extra 10000 ms delays the event about 10 seconds past the end: an endTime 60 s
            // away gives a 70000 ms timer. An endTime already past starts no timer.
            long countdownTime = (milEndTime - curTime) + 10000;
            holder.timer = new CountDownTimer(countdownTime, 1000) {

                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Clears the timer of the holder captured at bind time, so a later bind of
                    // that holder has nothing left to cancel.
                    if (holder.timer != null) {
                        holder.timer.cancel();
                        holder.timer = null;
                    }
                    // The row stays in this adapter's data; any reload is left to whatever
                    // subscribes to UpdatePostJob.
                    EventBus.getDefault().post(new UpdatePostJob());
                }
            }.start();
        }
    }

    /**
     * Rebuilt on each bind: a new five-column grid is set, and the tags (null taken as empty) go
     * into a RecruitmentAttrAdapter with no isTop variant. Layout and scroll calls on the grid are
     * then suppressed, so it stays static.
     */
    private void initRecyclerAttr(RecyclerView recyclerView, JobsList itemData) {

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        recyclerView.setHasFixedSize(true);

        List<Tags> attrTags = itemData.tags;
        if (attrTags == null) attrTags = new ArrayList<>();

        RecruitmentAttrAdapter attrDetailAdapter = new RecruitmentAttrAdapter(attrTags);
        attrDetailAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<Tags>() {
            @Override
            public void onClick(View v, Tags tags, int position) {
                v.getId();
            }
        });
        recyclerView.setAdapter(attrDetailAdapter);

        recyclerView.suppressLayout(true);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutItem;
        RecyclerView recyclerViewAttr;
        LinearLayout linearSend;
        LinearLayout linearRefresh;
        LinearLayout linearEdit;
        LinearLayout linearSecondPeople;
        TextView textSexScale;
        TextView textPeople;
        TextView textName;
        TextView textDay;
        TextView textWeek;
        TextView textShort;
        TextView textPrice;
        TextView textFactoryName;
        TextView textAddress;
        TextView textNick;
        ImageView imageHead;
        TextView textEndTime;

        /**
         * Owned by this holder: it is cancelled and replaced on each bind, and nulled when it
         * finishes.
         */
        CountDownTimer timer;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            recyclerViewAttr = itemView.findViewById(R.id.recyclerViewAttr);
            linearEdit = itemView.findViewById(R.id.linearEdit);
            linearRefresh = itemView.findViewById(R.id.linearRefresh);
            linearSend = itemView.findViewById(R.id.linearSend);
            linearSecondPeople = itemView.findViewById(R.id.linearSecondPeople);

            textSexScale = itemView.findViewById(R.id.textSexScale);
            textPeople = itemView.findViewById(R.id.textPeople);

            textName = itemView.findViewById(R.id.textName);
            textDay = itemView.findViewById(R.id.textDay);
            textShort = itemView.findViewById(R.id.textShort);
            textWeek = itemView.findViewById(R.id.textWeek);
            textPrice = itemView.findViewById(R.id.textPrice);

            textFactoryName = itemView.findViewById(R.id.textFactoryName);
            textAddress = itemView.findViewById(R.id.textAddress);
            textNick = itemView.findViewById(R.id.textNick);
            textEndTime = itemView.findViewById(R.id.textEndTime);

            imageHead = itemView.findViewById(R.id.imageHead);
        }
    }

}
