/*
 * Labels chips by position in the same three-step cycle as RecruitmentTypeAdapter, but sets only
 * the text and leaves colours and background to the item_recruitment_type_stop layout; the Bean at
 * each position is never read.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.labor.R;
import com.rentera.labor.bean.Bean;

import java.util.List;

public class RecruitmentTypeStopAdapter extends BaseRecyclerAdapter<Bean, RecruitmentTypeStopAdapter.ViewHolder> {


    public RecruitmentTypeStopAdapter(List<? extends Bean> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recruitment_type_stop;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String dayStr = "日结";
        // Position modulo 3 picks the label: 0 is daily settlement, 1 short-term and 2 weekly,
        // repeating, so position 5 is weekly.
        switch (position%3){
            case 0 :
                break;
            case 1 :
                dayStr = "短期";
                break;
            case 2 :
                dayStr = "周结";
                break;
        }
        holder.textContent.setText(dayStr);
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
