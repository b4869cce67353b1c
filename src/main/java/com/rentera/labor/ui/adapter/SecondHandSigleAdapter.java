/*
 * Binds job listings (JobsList) into rows of item_second_hand_sigle. Each row shows the name, the
 * pay with its unit, the factory, the district plus address, the poster's nick and avatar, a
 * billing-cycle badge, the end time and a nested five-column tag grid. onBindViewHolder fills each
 * row and calls initRecyclerAttr to build the tag grid. Pinned rows (isTop == 1) get the selected
 * state, the recommend label and the white tag adapter. Each ViewHolder owns a CountDownTimer
 * keyed to the job's eTime; when it runs out, the job is removed from the shared data list and the
 * whole list is redrawn.
 */
package com.rentera.labor.ui.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.rentera.labor.utils.DateUtils;
import com.rentera.labor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SecondHandSigleAdapter extends BaseRecyclerAdapter<JobsList, SecondHandSigleAdapter.ViewHolder> {

    public int type;

    public SecondHandSigleAdapter(List<? extends JobsList> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_second_hand_sigle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The click listener is rebuilt on every bind, so it carries the current item and position
        // rather than those of a row this holder showed earlier.
        final JobsList businessData = getDatas().get(position);
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, businessData, position));
        initRecyclerAttr(holder.recyclerViewAttr, businessData);

        // Pinned jobs set both the row's selected state and the recommend label; the else branch
        // resets both, because holders are recycled.
        if (businessData.isTop == 1) {

            holder.layoutItem.setSelected(true);
            holder.textHotRecommend.setVisibility(View.VISIBLE);
        } else {

            holder.layoutItem.setSelected(false);
            holder.textHotRecommend.setVisibility(View.GONE);
        }

        holder.textName.setText(getStr(businessData.name));

        int priceType = businessData.salaryType;
        // The cast drops the fraction: a salary of 25.8 with salaryType 0 shows as 25元/时. Any
        // salaryType other than 0, 1 or 2 leaves the unit empty.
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
        // For shared jobs the share amount replaces the salary and its unit comes from
        // shareMoneyType. If that type is not 0, 1 or 2, the unit chosen from salaryType is kept,
        // so shareMoney 300 with salaryType 1 and shareMoneyType 5 shows 300元/月.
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
        // The nick text comes from the job's simpleName, not from accountUser. accountUser only
        // gates this block and supplies the avatar; without it both are cleared.
        if (accountUser != null) {
            holder.textNick.setText(getStr(businessData.simpleName));
            Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(accountUser.avatar)).placeholder(R.drawable.place_holder_head).into(holder.imageHead);
        } else {
            holder.textNick.setText("");
            Glide.with(context).clear(holder.imageHead);
        }

        int billingCycleType = businessData.billingCycle;

        // All three badges are hidden first, so a recycled row keeps none of them. Cycle 0 shows
        // the day badge and 1 the week badge; other values show none, and textShort is never made
        // visible in this adapter.
        holder.textDay.setVisibility(View.GONE);
        holder.textWeek.setVisibility(View.GONE);
        holder.textShort.setVisibility(View.GONE);
        if (billingCycleType == 0) {
            holder.textDay.setVisibility(View.VISIBLE);
        } else if (billingCycleType == 1) {
            holder.textWeek.setVisibility(View.VISIBLE);
        }

        // The displayed time comes from endTime, while the removal countdown below is driven by
        // the separate eTime field.
        holder.textEndTime.setText("" + Utils.INSTANCE.getTime(businessData.endTime));

        // A rebound holder may still run the timer of the row it showed before; it is cancelled
        // first.
        if (holder.timer != null){
            holder.timer.cancel();
        }
        String eTime = businessData.eTime;

        // This return only skips the countdown; the old timer was already cancelled above, so a
        // row without eTime runs no timer.
        if (StringUtils.INSTANCE.isEmpty(eTime)) return;
        long endTime = DateUtils.dateToMillis(eTime, "");

        long curTime = System.currentTimeMillis();
        // An eTime at or before now starts no timer, so such a row stays in the list.
        if (curTime < endTime) {
            // The timer runs 10 seconds past the end: with eTime 30 s ahead it starts at 40000 ms
            // and finishes about 10 s after the job ends. Ticks arrive every second, but onTick
            // does nothing; only onFinish acts.
            long countdownTime = (endTime - curTime) + 10000;
            holder.timer = new CountDownTimer(countdownTime, 1000) {

                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // holder is the one bound when the timer started; clearing its field means the
                    // next bind of that holder has no finished timer to cancel.
                    if (holder.timer != null) {
                        holder.timer.cancel();
                        holder.timer = null;
                    }
                    // Removal is by object, not by position, so it still hits the right job after
                    // other rows have moved. notifyDataSetChanged rebinds every row, which also
                    // restarts the timers of the remaining ones.
                    getDatas().remove(businessData);
                    notifyDataSetChanged();
                }
            }.start();
        }
    }

    /**
     * Runs on every bind: a fresh five-column GridLayoutManager and a fresh tag adapter are set
     * each time, replacing whatever the recycled holder had.
     */
    private void initRecyclerAttr(RecyclerView recyclerView, JobsList itemData) {

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        recyclerView.setHasFixedSize(true);

        List<Tags> attrTags = itemData.tags;
        if (attrTags == null) attrTags = new ArrayList<>();

        // Pinned jobs get RecruitmentAttrWhiteAdapter and others get RecruitmentAttrAdapter, so
        // the tag style follows the same isTop test as the row's selected state.
        if (itemData.isTop == 1) {
            RecruitmentAttrWhiteAdapter attrDetailAdapter = new RecruitmentAttrWhiteAdapter(attrTags);
            attrDetailAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<Tags>() {
                @Override
                public void onClick(View v, Tags tags, int position) {
                    v.getId();
                }
            });
            recyclerView.setAdapter(attrDetailAdapter);
        } else {
            RecruitmentAttrAdapter attrDetailAdapter = new RecruitmentAttrAdapter(attrTags);
            attrDetailAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<Tags>() {
                @Override
                public void onClick(View v, Tags tags, int position) {
                    v.getId();
                }
            });
            recyclerView.setAdapter(attrDetailAdapter);
        }

        // The tag grid is frozen once its adapter is set, suppressing its layout and scroll calls,
        // so it behaves as a static part of the row.
        recyclerView.suppressLayout(true);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutItem;
        RecyclerView recyclerViewAttr;
        TextView textHotRecommend;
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
         * Per-holder timer: it is set in onBindViewHolder, cancelled on the next bind of this
         * holder and nulled in onFinish.
         */
        CountDownTimer timer;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            recyclerViewAttr = itemView.findViewById(R.id.recyclerViewAttr);
            textHotRecommend = itemView.findViewById(R.id.textHotRecommend);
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
