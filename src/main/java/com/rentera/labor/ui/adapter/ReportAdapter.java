/*
 * Lists report options as text rows built from MetaListBean names using the item_report layout,
 * and hands a tap on a row to the adapter's item listener together with that bean and its
 * position.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;
import com.rentera.labor.bean.MetaListBean;

import java.util.List;

public class ReportAdapter extends BaseRecyclerAdapter<MetaListBean, ReportAdapter.ViewHolder> {

    public ReportAdapter(List<? extends MetaListBean> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_report;
    }

    @Override
    public ReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportAdapter.ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ReportAdapter.ViewHolder holder, int position) {
        MetaListBean metaListBean = getDatas().get(position);
        // The click handler is rebuilt on each bind, so a recycled row reports the bean it now
        // shows rather than the one it held before.
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,metaListBean,position));
        // The name is set directly rather than through getStr as in the other adapters; a TextView
        // given a null name shows empty text.
        holder.textContent.setText(metaListBean.name);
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
