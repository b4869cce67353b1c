/*
 * Shows a list of JobsLabel titles in which one row at a time is highlighted. onBindViewHolder
 * marks the row whose position equals selectPosition as selected. It also hands the adapter's
 * itemViewOnClickListener, the label and its position to each row's click handler.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobsLabel;

import java.util.List;

public class JobsLabelAdapter extends BaseRecyclerAdapter<JobsLabel, JobsLabelAdapter.ViewHolder> {

    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until a caller changes it and rebinds.
     */
    public int selectPosition;

    public JobsLabelAdapter(List<? extends JobsLabel> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JobsLabel jobsLabel = getDatas().get(position);
        // The handler receives the label object itself, so a caller can act on it without looking
        // it up again by position.
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick<JobsLabel>(itemViewOnClickListener, jobsLabel, position));
        holder.textTitle.setText(jobsLabel.title);
        holder.layoutItem.setSelected(position == selectPosition);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_jobs_label;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layoutItem;
        TextView textTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            textTitle = itemView.findViewById(R.id.textTitle);
        }
    }
}
