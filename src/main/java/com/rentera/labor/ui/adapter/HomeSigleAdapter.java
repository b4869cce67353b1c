/*
 * Binds job listings to item_home_sigle rows on the home list. A job counts as open only in state
 * 0; any other state greys out the row and switches its nested tag grid to the stop style. The pay
 * text is shown as a whole number and uses the rebate amount when the job is shared. A per-holder
 * CountDownTimer posts UpdatePostJob on EventBus ten seconds after the job's endTime, so listeners
 * can refresh the list.
 */
package com.rentera.labor.ui.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.listener.BaseItemViewOnClick;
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

/**首页列表*/
public class HomeSigleAdapter extends BaseRecyclerAdapter<JobsList, HomeSigleAdapter.ViewHolder> {
    public int type;

    public HomeSigleAdapter(List<? extends JobsList> all) {
        super(all);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JobsList jobsList = getDatas().get(position);
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, jobsList, position));
        // Only the first row shows the top spacer; every other row hides it, because reused
        // holders may still have it visible.
        if (position == 0) {
            holder.viewTop.setVisibility(View.VISIBLE);
        } else {
            holder.viewTop.setVisibility(View.GONE);
        }

        //动态添加
        initRecyclerAttr(holder.recyclerViewAttr, jobsList);


        int state = jobsList.state;
        // Any state other than 0 marks the row selected (greyed out). This is broader than the
        // favourites list, which greys out only states 1, 2 and 4.
        if (state != 0){
            //滤镜
            holder.layoutItem.setSelected(true);
        }else{
            //招工中
            holder.layoutItem.setSelected(false);
        }


        holder.textName.setText(getStr(jobsList.name));

        //工资
        int salaryType = jobsList.salaryType;
        // The casts drop the fraction, so a salary of 25.9 shows as 25.
        int salary = (int) jobsList.salary;
        String price = "";

        //返点工资
        int shareMoneyType = jobsList.shareMoneyType;
        int shareMoney = (int) jobsList.shareMoney;

        // salaryType 0, 1 and 2 give hourly, monthly and daily units. Any other value leaves only
        // the number.
        if (salaryType == 0){
            price = "元/时";
        }else if (salaryType == 1){
            price = "元/月";
        }else if (salaryType == 2){
            price="元/天";
        }
        // When isShare is 1, the rebate amount and its unit replace the salary. An unknown
        // shareMoneyType keeps the salaryType unit.
        if (jobsList.isShare == 1){
            salary = shareMoney;
            //单位 0 时 1 月 2天（工资单位）
            if (shareMoneyType == 0){
                price ="元/时";
            }else if (shareMoneyType == 1){
                price="元/月";
            }else if (shareMoneyType == 2){
                price="元/天";
            }
        }
        holder.textPrice.setText(salary+price);



        //公司全称
        holder.textFactoryName.setText(getStr(jobsList.factoryName));
        holder.textAddress.setText(getStr(jobsList.qu)+getStr(jobsList.address));

        //发布者
        AccountBusiness accountBusiness = jobsList.accountUser;
        // The nick text comes from the job's simpleName, not the account's. Nick and head image
        // are set only when accountUser is present; otherwise both are cleared.
        if(accountBusiness!=null){
            holder.textNick.setText(getStr(jobsList.simpleName));
            Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(accountBusiness.avatar)).placeholder(R.drawable.place_holder_head).into(holder.imageHead);
        } else {
            holder.textNick.setText("");
            Glide.with(context).clear(holder.imageHead);
        }

        int billingCycle = jobsList.billingCycle;
        int longType = jobsList.longType;
        // Both cycle labels are hidden first. billingCycle 0 shows the day label and 1 shows the
        // week label; other values leave both hidden.
        holder.textDay.setVisibility(View.GONE);
        holder.textWeek.setVisibility(View.GONE);
        if(longType ==0){
            //长期
            holder.textShort.setText("长期");
        }else{
            //短期
            holder.textShort.setText("短期");
        }
        // textShort gets its long/short text but is hidden in every case.
        holder.textShort.setVisibility(View.GONE);
        if (billingCycle == 0) {
            holder.textDay.setVisibility(View.VISIBLE);
        } else if (billingCycle == 1) {
            holder.textWeek.setVisibility(View.VISIBLE);
        }



        // The shown end time is formatted from eTime, while the refresh timer below is driven by
        // endTime.
        holder.textEndTime.setText(""+ Utils.INSTANCE.getTime(jobsList.eTime));


        //到结束时间后刷新列表
        // A rebound holder may still run the timer of the row it showed before; it is cancelled
        // first.
        if (holder.timer != null){
            holder.timer.cancel();
        }
        String endTime = jobsList.endTime;
        if (!StringUtils.INSTANCE.isEmpty(endTime)){
            long dateToMillis = DateUtils.dateToMillis(endTime, "");
            long l = System.currentTimeMillis();
            //跟结束时间对比
            if(l<dateToMillis){
                //计时器
                long time = dateToMillis - l + 10 * 1000;
                holder.timer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        //停止计时器
                        if (holder.timer != null) {
                            holder.timer.cancel();
                            // The field is nulled so that a later bind does not cancel a timer
                            // that has already finished.
                            holder.timer = null;
                        }
                        // The event asks listeners to reload the list now that this job has
                        // expired.
                        EventBus.getDefault().post(new UpdatePostJob());
                    }
                }.start();
            }
        }


    }

    /**
     * Fills a five-column grid with the job's tags, treating null tags as an empty list. State 0
     * uses the open tag adapter and any other state uses the stop one, matching the row's selected
     * look. suppressLayout(true) after setAdapter blocks the grid's scrolling and defers its
     * layout requests.
     */
    private void initRecyclerAttr(RecyclerView recyclerViewAttr, JobsList jobsList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerViewAttr.getContext(), 5);
        recyclerViewAttr.setLayoutManager(gridLayoutManager);
        recyclerViewAttr.setHasFixedSize(true);
        List<Tags> tags = jobsList.tags;
        if (tags == null) {
            tags = new ArrayList<>();
        }
        if (jobsList.state == 0) {
            recyclerViewAttr.setAdapter(new RecruitmentAttrAdapter(tags));
        } else {
            recyclerViewAttr.setAdapter(new RecruitmentAttrStopAdapter(tags));
        }
        recyclerViewAttr.suppressLayout(true);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_home_sigle;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        CountDownTimer timer;
        View layoutItem;
        View viewTop;
        RecyclerView recyclerViewAttr;
        TextView textName;
        TextView textDay;
        TextView textShort;
        TextView textWeek;
        TextView textPrice;
        TextView textFactoryName;
        TextView textAddress;
        TextView textNick;
        TextView textEndTime;
        ImageView imageHead;
        public ViewHolder(@NonNull View view) {
            super(view);

            layoutItem = view.findViewById(R.id.layoutItem);
            viewTop = view.findViewById(R.id.viewTop);
            recyclerViewAttr = view.findViewById(R.id.recyclerViewAttr);
            textName = view.findViewById(R.id.textName);
            textDay = view.findViewById(R.id.textDay);
            textShort = view.findViewById(R.id.textShort);
            textWeek = view.findViewById(R.id.textWeek);
            textPrice = view.findViewById(R.id.textPrice);
            textFactoryName = view.findViewById(R.id.textFactoryName);
            textAddress = view.findViewById(R.id.textAddress);
            textNick = view.findViewById(R.id.textNick);
            textEndTime = view.findViewById(R.id.textEndTime);
            imageHead = view.findViewById(R.id.imageHead);

        }
    }


}
