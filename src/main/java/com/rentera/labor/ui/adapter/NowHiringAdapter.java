/*
 * Shows a list of Bean items whose rows carry no bound data. The adapter only attaches a click
 * handler, so each tap reaches itemViewOnClickListener with the item and its position. Everything
 * visible in a row comes from the item_now_hiring layout.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;
import com.rentera.labor.bean.Bean;

import java.util.List;

public class NowHiringAdapter extends BaseRecyclerAdapter<Bean, NowHiringAdapter.ViewHolder> {

    public NowHiringAdapter(List<? extends Bean> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Bean bean = getDatas().get(position);
        // The diamond lets the compiler infer BaseItemViewOnClick<Bean> from the arguments.
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_now_hiring;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
        }
    }
}
