/*
 * Shows each tag's name in one text cell using the item_recruitment_attr_white layout. It
 * otherwise matches the other tag adapters line for line, so the layout resource alone decides how
 * its cells look.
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

public class RecruitmentAttrWhiteAdapter extends BaseRecyclerAdapter<Tags, RecruitmentAttrWhiteAdapter.ViewHolder> {


    public RecruitmentAttrWhiteAdapter(List<? extends Tags> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recruitment_attr_white;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Tags tags = getDatas().get(position);
        // Binding sets only the text through getStr; every cell shares the same layout, and
        // nothing else varies per tag, so recycled cells need no other reset.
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
