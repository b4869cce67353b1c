/*
 * Shows one group's job types as a grid, highlighting each entry purely from its select flag. Taps
 * go, with the entry and its position, to the listener the parent installs. The parent changes the
 * flags and rebinds; this adapter never changes them itself.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobSelectType;

import java.util.List;

public class JobsTypesChildAdapter extends BaseRecyclerAdapter<JobSelectType, JobsTypesChildAdapter.ViewHolder> {

    public JobsTypesChildAdapter(List<? extends JobSelectType> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JobSelectType jobSelectType = getDatas().get(position);
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick<JobSelectType>(itemViewOnClickListener, jobSelectType, position));
        holder.textTitle.setText(jobSelectType.name);
        // Because the flag lives on the bean, the highlight survives this adapter being recreated
        // on every parent bind.
        holder.layoutItem.setSelected(jobSelectType.select);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_jobs_type_child;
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
