/*
 * Binds stopped or suspended job postings into rows using the item_recruitment_stop layout. Each
 * bind chooses status views from state, fills in name, pay, factory, address and poster, shows
 * settlement badges, and writes either the creation time or a closed label. Row and delete taps go
 * to the adapter's item listener with the job and position. A nested, non-scrolling five-column
 * grid lists the job's tags through RecruitmentAttrStopAdapter. Unlike RecruitmentAdapter, it runs
 * no countdown, and the price ignores share pay.
 */
package com.rentera.labor.ui.adapter;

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
import com.rentera.labor.R;
import com.rentera.labor.bean.AccountBusiness;
import com.rentera.labor.bean.JobsList;
import com.rentera.labor.bean.Tags;
import com.rentera.labor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentStopAdapter extends BaseRecyclerAdapter<JobsList, RecruitmentStopAdapter.ViewHolder> {


    public RecruitmentStopAdapter(List<? extends JobsList> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recruitment_stop;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        JobsList jobsList = getDatas().get(position);
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,jobsList,position));
        // Row and delete taps share the item listener, which must tell them apart by the clicked
        // view.
        holder.rlDelete.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,jobsList,position));

        // All status views start hidden so a recycled holder drops the previous job's state; the
        // edit container stays hidden for every state.
        holder.textPrice.setVisibility(View.GONE);
        holder.textForcedSuspend.setVisibility(View.GONE);
        holder.textStop.setVisibility(View.GONE);
        holder.linearEdit.setVisibility(View.GONE);
        // State 2 shows only the forced-suspend label and hides the price; any other state shows
        // the price and the stopped label.
        if (jobsList.state == 2){
            holder.textForcedSuspend.setVisibility(View.VISIBLE);
        }else {
            holder.textPrice.setVisibility(View.VISIBLE);
            holder.textStop.setVisibility(View.VISIBLE);
        }
        initRecyclerAttr(holder.recyclerViewAttr,jobsList);

        holder.textName.setText(getStr(jobsList.name));
        //单位换算
        int salaryType = jobsList.salaryType;
        // Pay is truncated to whole units and takes its unit from salaryType alone, so salary
        // 180.9 with type 2 shows 180元/天; an unknown type shows just the number.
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
        double shareMoney = jobsList.shareMoney;

        holder.textPrice.setText(salary+salaryUnit);
        holder.textFactoryName.setText(getStr(jobsList.factoryName));
        // District and address are concatenated with no separator.
        holder.textAddress.setText(getStr(jobsList.qu)+getStr(jobsList.address));

        AccountBusiness business = jobsList.accountUser;
        // Poster nick and avatar are filled in only when accountUser exists and the layout has a
        // nick view.
        if (business != null && holder.textNick != null){
            holder.textNick.setText(getStr(business.nick));
            Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(business.avatar)).placeholder(R.drawable.place_holder_head).into(holder.imageHead);
        }
        //0 日结，1 周结
        int billingCycle = jobsList.billingCycle;
        //0 长期  1 短期
        int longType = jobsList.type;
        // The term label reads jobsList.type rather than longType, and it is hidden below whatever
        // its text.
        holder.textDay.setVisibility(View.GONE);
        holder.textWeek.setVisibility(View.GONE);
        if (longType == 0){
            holder.textShort.setText("长期");
        }else {
            holder.textShort.setText("短期");
        }
        holder.textShort.setVisibility(View.GONE);

        // The settlement badges were hidden above: cycle 0 shows the daily badge, 1 the weekly
        // badge, and any other value neither.
        if (billingCycle == 0){
            holder.textDay.setVisibility(View.VISIBLE);
        }else if (billingCycle == 1){
            holder.textWeek.setVisibility(View.VISIBLE);
        }

        String eTime = jobsList.createTime;
        // Shows the posting's creation time as formatted by Utils.getCreateTime.
        holder.textEndTime.setText(""+Utils.INSTANCE.getCreateTime(eTime));
        // State 4 overwrites that text with the closed label, so this check has to stay after the
        // createTime line.
        if (jobsList.state == 4){
            holder.textEndTime.setText("已截止");
        }

    }

    /**
     * Tag grid for the row: five columns, with vertical scrolling disabled by the layout manager
     * override and null tags replaced by an empty list. A new adapter on each bind keeps recycled
     * rows from showing old tags.
     */
    private void initRecyclerAttr(RecyclerView recyclerView, JobsList jobsList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        List<Tags> tags = jobsList.tags == null ? new ArrayList<>() : jobsList.tags;
        RecruitmentAttrStopAdapter adapter = new RecruitmentAttrStopAdapter(tags);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Holds one row's views, each looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View layoutItem,rlDelete;
        RecyclerView recyclerViewAttr;
        LinearLayout linearCopy,linearRefresh;
        TextView textForcedSuspend,textStop;
        LinearLayout linearEdit;
        TextView textName,textDay,textShort,textWeek,textPrice,textFactoryName,textAddress,textNick,textEndTime;
        ImageView imageHead;
        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            rlDelete = itemView.findViewById(R.id.rlDelete);
            recyclerViewAttr = itemView.findViewById(R.id.recyclerViewAttr);
            linearCopy = itemView.findViewById(R.id.linearCopy);
            linearRefresh = itemView.findViewById(R.id.linearRefresh);
            textForcedSuspend = itemView.findViewById(R.id.textForcedSuspend);
            textStop = itemView.findViewById(R.id.textStop);
            linearEdit = itemView.findViewById(R.id.linearEdit);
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
