/*
 * Fills one chip label per position from a fixed three-step cycle, setting the text, background
 * drawable and text colour on every bind so that recycled chips always take the right look.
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

/**
 * Chip labels whose text and colours come only from the position; the Bean at that position does
 * not affect what is shown.
 */
public class RecruitmentTypeAdapter extends BaseRecyclerAdapter<Bean, RecruitmentTypeAdapter.ViewHolder> {


    public RecruitmentTypeAdapter(List<? extends Bean> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recruitment_type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int colorText = R.color.colorF8A00F;
        int colorBg = R.drawable.shape_type_0;
        String dayStr = "日结";
        // position % 3 picks the chip: 0 keeps the defaults (daily settlement, colorF8A00F,
        // shape_type_0), 1 gives short-term with color4BC62A and shape_type_1, and 2 gives weekly
        // with colorF15E74 and shape_type_2. For example, position 4 gives 4 % 3 = 1, which is
        // short-term.
        switch (position%3){
            case 0 :
                break;
            case 1 :
                colorText = R.color.color4BC62A;
                colorBg = R.drawable.shape_type_1;
                dayStr = "短期";
                break;
            case 2 :
                colorText = R.color.colorF15E74;
                colorBg = R.drawable.shape_type_2;
                dayStr = "周结";
                break;
        }
        holder.textContent.setText(dayStr);
        holder.textContent.setBackgroundResource(colorBg);
        // The colour resource id is resolved to an actual colour through the context's resources
        // before it is applied.
        holder.textContent.setTextColor(context.getResources().getColor(colorText));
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
