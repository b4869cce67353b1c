/*
 * Lists the user's own job postings with name, status, a day count and end time, and marks ended
 * postings through the row's selected state. Row taps reach itemViewOnClickListener with the
 * posting and its position.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;
import com.rentera.labor.bean.MineNowHiring;

import java.util.List;

public class MineNowHiringAdapter extends BaseRecyclerAdapter<MineNowHiring, MineNowHiringAdapter.ViewHolder> {

    public MineNowHiringAdapter(List<? extends MineNowHiring> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineNowHiring mineNowHiring = getDatas().get(position);
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick<MineNowHiring>(itemViewOnClickListener, mineNowHiring, position));
        holder.textName.setText(getStr(mineNowHiring.name));
        int state = mineNowHiring.state;
        // State 1 means ended: the row is selected and the label reads ended. Any other value, 0
        // included, shows as in progress.
        holder.layoutItem.setSelected(state == 1);
        holder.textState.setText(state == 1 ? "已结束" : "进行中");
        // The day count gets the day character appended, so 3 shows as "3天"; the concatenation
        // also keeps the int from being taken as a resource id.
        holder.textDay.setText(mineNowHiring.day + "天");
        holder.textTime.setText(getStr(mineNowHiring.endTime));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mine_now_hiring;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layoutItem;
        TextView textName, textState, textDay, textTime;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            textName = itemView.findViewById(R.id.textName);
            textState = itemView.findViewById(R.id.textState);
            textDay = itemView.findViewById(R.id.textDay);
            textTime = itemView.findViewById(R.id.textTime);
        }
    }
}
