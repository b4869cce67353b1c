/*
 * Lists tags for editing, each row with a title and a delete icon; rows whose id is in selectMap
 * are drawn as selected. Both the row and the icon pass taps to the same itemViewOnClickListener.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;
import com.rentera.labor.bean.JobSelectType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobsLabelsEditAdapter extends BaseRecyclerAdapter<JobSelectType, JobsLabelsEditAdapter.ViewHolder> {

    /**
     * This is the adapter's own empty map unless a caller replaces it. This adapter only reads it
     * and never changes it.
     */
    public Map<Integer, JobSelectType> selectMap = new HashMap<>();

    public JobsLabelsEditAdapter(List<? extends JobSelectType> datas) {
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
        // Both handlers carry the same tag and position, so the receiving listener can tell a
        // delete tap from a row tap only by the view it is handed.
        holder.imageDelete.setOnClickListener(new BaseItemViewOnClick<JobSelectType>(itemViewOnClickListener, jobSelectType, position));
        holder.textTitle.setText(jobSelectType.name);
        holder.layoutItem.setSelected(selectMap.containsKey(jobSelectType.id));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_jobs_labels_edit;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layoutItem;
        TextView textTitle;
        ImageView imageDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            textTitle = itemView.findViewById(R.id.textTitle);
            imageDelete = itemView.findViewById(R.id.imageDelete);
        }
    }
}
