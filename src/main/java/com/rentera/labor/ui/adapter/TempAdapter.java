/*
 * Minimal adapter: each Bean row only binds a click on layoutItem, built from the item and its
 * position, to the shared item listener.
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

public class TempAdapter extends BaseRecyclerAdapter<Bean, TempAdapter.ViewHolder> {

    public TempAdapter(List<? extends Bean> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_temp;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    /**
     * Nothing else is bound, so each row shows whatever item_temp declares; only the click
     * listener is refreshed for the current position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Bean itemData = getDatas().get(position);
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,itemData,position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
        }
    }

}
