/*
 * Binds job-detail sections to item_jobs_detail_content rows. Each RecDesc gives a section title
 * and a child list, which is shown in a nested list through JobsDetailContentChildAdapter. A
 * section is hidden when none of its children has content.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.RecDesc;

import java.util.ArrayList;
import java.util.List;

/**招聘详情*/
public class JobsDetailContentAdapter extends BaseRecyclerAdapter<RecDesc, JobsDetailContentAdapter.ViewHolder> {

    public JobsDetailContentAdapter(List<? extends RecDesc> all) {
        super(all);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecDesc recDesc = getDatas().get(position);
        holder.textTitle.setText(getStr(recDesc.title));

        // A fresh layout manager and child adapter are created on every bind, so a reused holder
        // never shows an earlier section's children.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Size is not fixed because the number of child rows differs from one section to the next.
        holder.recyclerView.setHasFixedSize(false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        List<RecDesc> list = recDesc.list;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Counts the children with non-empty content. For three children where only one has
        // content, count is 1 and the section stays visible.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            RecDesc recDesc1 = list.get(i);
            if (!StringUtils.INSTANCE.isEmpty(recDesc1.content)) {
                count++;
            }
        }

        // A null or empty child list also gives count 0, so that section is hidden.
        if (count == 0) {
            holder.layoutItem.setVisibility(View.GONE);
        } else {
            holder.layoutItem.setVisibility(View.VISIBLE);
        }

        JobsDetailContentChildAdapter jobsDetailContentChildAdapter = new JobsDetailContentChildAdapter(list);
        holder.recyclerView.setAdapter(jobsDetailContentChildAdapter);

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_jobs_detail_content;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutItem;
        TextView textTitle;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            layoutItem = view.findViewById(R.id.layoutItem);
            textTitle = view.findViewById(R.id.textTitle);
            recyclerView = view.findViewById(R.id.recyclerView);

        }
    }


}
