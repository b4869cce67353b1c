/*
 * Shows each tag's name in a single text cell using the item_recruitment_attr layout;
 * RecruitmentAdapter creates one of these per bind for the tag grid on each job row.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.labor.R;
import com.rentera.labor.bean.Tags;

import java.util.List;

public class RecruitmentAttrAdapter extends BaseRecyclerAdapter<Tags, RecruitmentAttrAdapter.ViewHolder> {


    public RecruitmentAttrAdapter(List<? extends Tags> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recruitment_attr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Tags tags = getDatas().get(position);
        // Only the text changes on rebind, so a recycled cell simply takes the new tag's name;
        // this adapter attaches no tap handling of its own.
        holder.textContent.setText(getStr(tags.tagName));
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        View layoutItem;
        TextView textContent;
        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            textContent = itemView.findViewById(R.id.textContent);
        }
    }
}
