/*
 * Binds SystemMessage items into rows of item_system_message that show a time, title, content and
 * cover image, with each row clickable through the shared item listener.
 */
package com.rentera.labor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.frame.listener.BaseItemViewOnClick;
import com.rentera.labor.R;
import com.rentera.labor.bean.SystemMessage;

import java.util.List;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemMessage,SystemMessageAdapter.ViewHolder> {

    public SystemMessageAdapter(List<? extends SystemMessage> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SystemMessage systemMessage = getDatas().get(position);

        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,systemMessage,position));

        // All three texts pass through getStr from the base adapter; createTime is shown as
        // received, with no date formatting here.
        holder.textTime.setText(getStr(systemMessage.createTime));
        holder.textTitle.setText(getStr(systemMessage.name));
        holder.textContent.setText(getStr(systemMessage.content));

        // The cover is loaded through UrlBase.getImageUrl, with place_holder_0 shown while it
        // loads. Loading into the recycled view replaces the image request of the row it showed
        // before.
        Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(systemMessage.image)).placeholder(R.drawable.place_holder_0).into(holder.imageCover);
    }

    /**
     * Every view type maps to the same row layout.
     */
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_system_message;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutItem;
        ImageView imageCover;
        TextView textTitle;
        TextView textContent;
        TextView textTime;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            textTime = itemView.findViewById(R.id.textTime);
            textTitle = itemView.findViewById(R.id.textTitle);
            textContent = itemView.findViewById(R.id.textContent);
            imageCover = itemView.findViewById(R.id.imageCover);
        }
    }
}
