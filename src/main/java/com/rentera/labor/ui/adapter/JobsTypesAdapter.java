/*
 * Renders groups of job types and keeps at most one type selected across all groups. Each group
 * shows its name, a three-column grid of child types and an expand/collapse toggle. Selection
 * lives in each child's select flag, and selectJobSelectType remembers the last tapped type so
 * that the previous one can be cleared. After every tap the whole list is rebound, which rebuilds
 * the child adapters that draw from those flags.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.ItemViewOnClickListener;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobSelectType;

import java.util.List;

public class JobsTypesAdapter extends BaseRecyclerAdapter<JobSelectType, JobsTypesAdapter.ViewHolder> {

    /**
     * Last tapped type across all groups, which may itself be unselected after a second tap on it;
     * it is null until the first tap.
     */
    public JobSelectType selectJobSelectType;

    public JobsTypesAdapter(List<? extends JobSelectType> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JobSelectType jobSelectType = getDatas().get(position);
        holder.textName.setText(jobSelectType.name);

        // A fresh layout manager and child adapter on each bind make recycled rows show the right
        // group's grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setHasFixedSize(true);
        if (jobSelectType.tags != null) {
            JobsTypesChildAdapter jobsTypesChildAdapter = new JobsTypesChildAdapter(jobSelectType.tags);
            jobsTypesChildAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<JobSelectType>() {
                @Override
                public void onClick(View v, JobSelectType j, int position) {
                    // The tapped type is toggled first. Example: with A selected, tapping B
                    // selects B, then A is cleared below and B becomes current; tapping B again
                    // only clears B, which stays current.
                    if (j.select) {
                        j.select = false;
                    } else
                        j.select = true;

                    if (selectJobSelectType != null) {
                        // Skipping the tapped type itself keeps its new flag from being undone
                        // when it is already the current one.
                        if (j != selectJobSelectType)
                            selectJobSelectType.select = false;
                    }
                    selectJobSelectType = j;
                    notifyDataSetChanged();
                }
            });
            holder.recyclerView.setAdapter(jobsTypesChildAdapter);
        } else {
            holder.recyclerView.setAdapter(null);
        }
        holder.recyclerView.setVisibility(jobSelectType.show ? View.VISIBLE : View.GONE);
        holder.textShow.setText(jobSelectType.show ? "收起" : "展开");
        holder.textShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility changes in place, and the flag is saved on the bean so the next bind
                // keeps the group open or closed.
                if (jobSelectType.show) {
                    holder.recyclerView.setVisibility(View.GONE);
                    jobSelectType.show = false;
                    holder.textShow.setText("展开");
                    holder.textShow.setSelected(false);
                } else {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    jobSelectType.show = true;
                    holder.textShow.setText("收起");
                    holder.textShow.setSelected(true);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_jobs_types;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layoutItem;
        TextView textName;
        RecyclerView recyclerView;
        TextView textShow;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            textName = itemView.findViewById(R.id.textName);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            textShow = itemView.findViewById(R.id.textShow);
        }
    }
}
