/*
 * Binds favourited jobs into item_collect rows; each Collect wraps a JobsList that supplies every
 * shown value. Jobs in state 1, 2 or 4 are drawn as stopped, which changes both the row and its
 * nested tag grid. The pay text uses the rebate amount when the job is shared. A per-holder
 * CountDownTimer runs until ten seconds after the job's end time and then posts UpdatePostJob on
 * EventBus, so whoever listens can reload the list.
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
import com.rentera.labor.bean.Collect;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.bean.Tags;
import com.rentera.labor.tool.UpdatePostJob;
import com.rentera.labor.utils.DateUtils;
import com.rentera.labor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**收藏列表*/
public class CollectAdapter extends BaseRecyclerAdapter<Collect, CollectAdapter.ViewHolder> {

    public CollectAdapter(List<? extends Collect> all) {
        super(all);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Collect collect = getDatas().get(position);
        // The row and its delete view both get a BaseItemViewOnClick carrying the same Collect and
        // position.
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,collect,position));
        holder.viewDelete.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,collect,position));
        JobsList jobsList = collect.collect;
        // When collect.collect is null, only the click listeners are set, so the row's views keep
        // whatever an earlier bind left in them.
        if (jobsList != null){
            // States 1, 2 and 4 render the row as stopped: it is selected, and the show image and
            // price are hidden while the stop text appears. Every other state, 0 and 3 included,
            // renders it as open. Both branches set all three views because holders are reused.
            if (jobsList.state == 1  || jobsList.state == 2 || jobsList.state == 4){
                holder.layoutItem.setSelected(true);
                holder.imageShow.setVisibility(View.GONE);
                holder.textPrice.setVisibility(View.GONE);
                holder.textStop.setVisibility(View.VISIBLE);
            }else{
                //可报名
                holder.layoutItem.setSelected(false);
                holder.imageShow.setVisibility(View.VISIBLE);
                holder.textStop.setVisibility(View.GONE);
                holder.textPrice.setVisibility(View.VISIBLE);
            }

            //动态添加  福利详情
            initRecyclerAttr(holder.recyclerViewAttr,jobsList);
            holder.textName.setText(getStr(jobsList.name));
            //工资
            int salaryType = jobsList.salaryType;
            double salary = jobsList.salary;
            String price = "";
            // salaryType 0, 1 and 2 give hourly, monthly and daily units. Any other value leaves
            // the unit empty, so only the number is shown.
            if (salaryType == 0){
                price = "元/时";
            }else if (salaryType == 1){
                price = "元/月";
            }else if (salaryType == 2){
                price="元/天";
            }

            //返点工资
            int shareMoneyType = jobsList.shareMoneyType;
            double shareMoney = jobsList.shareMoney;

            // When isShare is 1, the rebate amount replaces the salary. A shareMoneyType outside 0
            // to 2 keeps the unit already chosen from salaryType.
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

            // salary stays a double here, so a value of 25.0 with type 0 shows as "25.0元/时".
            holder.textPrice.setText(salary+price);



            holder.textFactoryName.setText(getStr(jobsList.factoryName));
            holder.textAddress .setText(getStr(jobsList.qu)+getStr(jobsList.address));

            AccountBusiness accountBusiness = jobsList.accountUser;
            // The nick comes from the account's own simpleName. When there is no account, clearing
            // Glide cancels any load still pending from the row this holder showed before.
            if(accountBusiness!=null){
                //个人中心头像
                holder.textNick.setText(getStr(accountBusiness.simpleName));
                Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(accountBusiness.avatar)).placeholder(R.drawable.place_holder_head).into(holder.imageHead);
            } else {
                holder.textNick.setText("");
                Glide.with(context).clear(holder.imageHead);
            }

            int billingCycle = jobsList.billingCycle;
            int longType = jobsList.longType;
            // Both cycle labels are hidden first. billingCycle 0 then shows the day label and 1
            // shows the week label; any other value leaves both hidden.
            holder.textDay.setVisibility(View.GONE);
            holder.textWeek.setVisibility(View.GONE);
            if(longType ==0){
                //长期
                holder.textShort.setText("长期");
            }else{
                //短期
                holder.textShort.setText("短期");
            }
            // textShort gets its long/short text above but is hidden in every case.
            holder.textShort.setVisibility(View.GONE);

            if (billingCycle == 0) {
                holder.textDay.setVisibility(View.VISIBLE);
            } else if (billingCycle == 1) {
                holder.textWeek.setVisibility(View.VISIBLE);
            }

            //结束时间
            holder.textEndTime.setText(""+ Utils.INSTANCE.getEndTime(jobsList.endTime));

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
                    // The timer ticks each second, but onTick does nothing; only onFinish matters.
                    holder.timer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {


                        }

                        @Override
                        public void onFinish() {
                            //停止计时器
                            if (holder.timer != null) {
                                // The field is nulled so that a later bind does not cancel a timer
                                // that has already finished.
                                holder.timer.cancel();
                                holder.timer = null;
                            }
                            // UpdatePostJob is the signal for listeners to refresh the list once
                            // the job has expired.
                            EventBus.getDefault().post(new UpdatePostJob());
                        }
                    }.start();
                }
            }

        }
    }

    /**
     * Lays out the job's tags in a five-column grid, using the stop-style tag adapter for states
     * 1, 2 and 4 to match the row. Null tags become an empty list. The grid is frozen with
     * suppressLayout(true) only after its adapter is set; this blocks its scrolling and defers its
     * layout requests.
     */
    private void initRecyclerAttr(RecyclerView recyclerViewAttr,JobsList jobsList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerViewAttr.getContext(), 5);
        recyclerViewAttr.setLayoutManager(gridLayoutManager);
        recyclerViewAttr.setHasFixedSize(true);
        List<Tags> tags = jobsList.tags;
        if (tags == null) {
            tags = new ArrayList<>();
        }
        int state = jobsList.state;
        if( state == 1  || state == 2 || state == 4){


            recyclerViewAttr.setAdapter(new RecruitmentAttrStopAdapter(tags));
        }else{
            recyclerViewAttr.setAdapter(new RecruitmentAttrAdapter(tags));
        }
        recyclerViewAttr.suppressLayout(true);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_collect;
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Holds the countdown started by this holder's last bind, so that the next bind can cancel
         * it before starting a new one.
         */
        CountDownTimer timer;
        View layoutItem;
        View viewDelete;
        RecyclerView recyclerViewAttr;
        ImageView imageShow;
        TextView textStop;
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
            viewDelete = view.findViewById(R.id.viewDelete);
            recyclerViewAttr = view.findViewById(R.id.recyclerViewAttr);
            imageShow = view.findViewById(R.id.imageShow);
            textStop = view.findViewById(R.id.textStop);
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
