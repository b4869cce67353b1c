/*
 * Binds job postings into list rows. Each bind fills in the name, pay, factory, address, poster
 * avatar, settlement badges and a relative end time, and builds a nested five-column tag grid from
 * the job's tags. Row, copy and refresh taps go to the adapter's item listener. When a job has a
 * future endTime, the holder also starts a countdown that posts UpdatePostJob on the default
 * EventBus shortly after that moment, so subscribers can reload. The countdown lives on the
 * ViewHolder, so rebinding a recycled holder must cancel the previous one first.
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

public class RecruitmentAdapter extends BaseRecyclerAdapter<JobsList, RecruitmentAdapter.ViewHolder> {


    public RecruitmentAdapter(List<? extends JobsList> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recruitment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        JobsList jobsList = getDatas().get(position);
        // All three tap targets share one listener, and each BaseItemViewOnClick is built with
        // this job and position, so the listener has to tell row, copy and refresh taps apart
        // itself.
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,jobsList,position));
        holder.linearCopy.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,jobsList,position));
        holder.linearRefresh.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,jobsList,position));
        // A new layout manager and tag adapter are created on every bind, so a recycled row never
        // keeps the previous job's tags.
        initRecyclerAttr(holder.recyclerViewAttr,jobsList);

        holder.textName.setText(getStr(jobsList.name));
        //单位换算
        int salaryType = jobsList.salaryType;
        // Pay is truncated toward zero before display, so 25.8 becomes 25; types 0, 1 and 2 map to
        // per-hour, per-month and per-day units, and any other type shows the bare number.
        int salary = (int)jobsList.salary;
        String salaryUnit = "";
        if (salaryType == 0){
            salaryUnit = "元/时";
        }else if (salaryType == 1){
            salaryUnit = "元/月";
        }else if (salaryType == 2){
            salaryUnit = "元/天";
        }else {
            salaryUnit = "";
        }
        //分成
        int shareMoneyType = jobsList.shareMoneyType;
        int shareMoney = (int)jobsList.shareMoney;
        // For shared jobs the share amount replaces the salary, but its unit replaces the salary
        // unit only for share types 0 to 2. For example, salary 30 of type 0 with isShare 1 and
        // shareMoney 5.5 of type 7 shows 5元/时.
        if (jobsList.isShare == 1){
            salary = shareMoney;
            if (shareMoneyType == 0){
                salaryUnit = "元/时";
            }else if (shareMoneyType == 1){
                salaryUnit = "元/月";
            }else if (shareMoneyType == 2){
                salaryUnit = "元/天";
            }

        }

        holder.textPrice.setText(salary+salaryUnit);
        holder.textFactoryName.setText(getStr(jobsList.factoryName));
        // District and street address are joined with no separator.
        holder.textAddress.setText(getStr(jobsList.qu)+getStr(jobsList.address));

        AccountBusiness business = jobsList.accountUser;
        // Nick and avatar are set only when the job carries a poster and the layout has a nick
        // view; the avatar URL goes through UrlBase, and the head placeholder shows while it
        // loads.
        if (business != null && holder.textNick != null){
            holder.textNick.setText(getStr(business.nick));
            Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(business.avatar)).placeholder(R.drawable.place_holder_head).into(holder.imageHead);
        }
        //0 日结，1 周结
        int billingCycle = jobsList.billingCycle;
        //0 长期  1 短期
        int longType = jobsList.longType;
        holder.textDay.setVisibility(View.GONE);
        holder.textWeek.setVisibility(View.GONE);
        if (longType == 0){
            holder.textShort.setVisibility(View.GONE);
            holder.textShort.setText("长期");
        }else {
            holder.textShort.setText("短期");
            holder.textShort.setVisibility(View.VISIBLE);
        }
        // textShort ends up hidden for every longType; only its text depends on the branch above.
        holder.textShort.setVisibility(View.GONE);

        // Both settlement badges are reset before one is shown because holders are recycled; a
        // billingCycle other than 0 or 1 leaves both hidden.
        holder.textDay.setVisibility(View.GONE);
        holder.textWeek.setVisibility(View.GONE);
        if (billingCycle == 0){
            holder.textDay.setVisibility(View.VISIBLE);
        }else if (billingCycle == 1){
            holder.textWeek.setVisibility(View.VISIBLE);
        }

        String eTime = jobsList.eTime;
        // The displayed end time comes from eTime via Utils.getTime, which is a separate field
        // from the endTime that drives the countdown below.
        holder.textEndTime.setText(""+Utils.INSTANCE.getTime(eTime));

        // A recycled holder may still own the previous job's countdown; if it were not cancelled,
        // that timer would keep running and post its event while the row shows a different job.
        if (holder.timer != null){
            holder.timer.cancel();
        }

        String endTime = jobsList.endTime;
        // No countdown starts when endTime is empty or already in the past.
        if (!StringUtils.INSTANCE.isEmpty(endTime)){
            long endTimeMillis = DateUtils.dateToMillis(endTime,"");
            long currentTime = System.currentTimeMillis();
            if (currentTime < endTimeMillis){
                // Ten seconds are added past the end moment: with endTime 60 s away, the timer
                // runs 70 s, ticking each second, and then fires.
                long difference = endTimeMillis - currentTime + 10 * 1000;
                holder.timer = new CountDownTimer(difference, 1000){

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // The finished timer is released from the holder, so the next bind finds
                        // null and has nothing to cancel.
                        if (holder.timer != null){
                            holder.timer.cancel();
                            holder.timer = null;
                        }
                        // Each expiry posts a fresh UpdatePostJob, so several rows ending together
                        // post several events.
                        EventBus.getDefault().post(new UpdatePostJob());
                    }
                }.start();
            }
        }



    }

    /**
     * Builds the nested tag grid in five columns with RecruitmentAttrAdapter; a null tag list
     * becomes an empty one, so the adapter always receives a list.
     */
    private void initRecyclerAttr(RecyclerView recyclerView, JobsList jobsList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        List<Tags> tags = jobsList.tags == null ? new ArrayList<>() : jobsList.tags;
        RecruitmentAttrAdapter adapter = new RecruitmentAttrAdapter(tags);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Tags>() {
            @Override
            public void onClick(View view, Tags data, int position) {
                switch (view.getId()){

                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Suppressing layout makes the tag grid ignore scroll calls, so it does not scroll on its
        // own inside the row.
        recyclerView.suppressLayout(true);
    }


    /**
     * Holds the row's views plus the countdown tied to whichever job is currently bound to it.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View layoutItem;
        RecyclerView recyclerViewAttr;
        LinearLayout linearCopy,linearRefresh;
        TextView textHotRecommend,textName,textDay,textShort,textWeek,textPrice,textFactoryName,textAddress,textNick,textEndTime;
        ImageView imageHead;
        CountDownTimer timer;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            recyclerViewAttr = itemView.findViewById(R.id.recyclerViewAttr);
            linearCopy = itemView.findViewById(R.id.linearCopy);
            linearRefresh = itemView.findViewById(R.id.linearRefresh);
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
