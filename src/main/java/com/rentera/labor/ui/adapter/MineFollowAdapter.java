/*
 * Shows the accounts the user follows, with avatar, nickname, sex icon and three counters taken
 * from each Attention's accountUser. Taps on the row and on the cancel icon both go to the same
 * itemViewOnClickListener with the Attention and its position, so the listener tells them apart by
 * the view.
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
import com.rentera.labor.bean.AccountUser;
import com.rentera.labor.bean.Attention;

import java.util.List;

public class MineFollowAdapter extends BaseRecyclerAdapter<Attention, MineFollowAdapter.ViewHolder> {

    public MineFollowAdapter(List<? extends Attention> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attention attention = getDatas().get(position);
        holder.layoutItem.setOnClickListener(new BaseItemViewOnClick<Attention>(itemViewOnClickListener, attention, position));
        holder.imageCancel.setOnClickListener(new BaseItemViewOnClick<Attention>(itemViewOnClickListener, attention, position));
        AccountUser accountUser = attention.accountUser;
        // When accountUser is null, nothing is bound for this row.
        if (accountUser != null) {
            // UrlBase turns the avatar path into a full URL, and Glide loads it, showing the
            // default head image while it loads.
            Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(accountUser.avatar)).placeholder(R.drawable.place_holder_head).into(holder.imageHead);
            holder.textNick.setText(getStr(accountUser.nick));
            // Only a sex value of 1 selects the icon; any other value, including 0, leaves it
            // unselected.
            holder.imageSex.setSelected(accountUser.sex == 1);
            // Appending an empty string turns the count into text, so 12 becomes "12"; passing the
            // int itself would make setText treat it as a string resource id.
            holder.textFans.setText(accountUser.followMeCount + "");
            holder.textReleaseJob.setText(accountUser.countMyRec + "");
            holder.textCollect.setText(accountUser.countMyCollectRec + "");
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mine_follow;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layoutItem;
        ImageView imageCancel, imageHead, imageSex;
        TextView textNick, textFans, textReleaseJob, textCollect;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            imageCancel = itemView.findViewById(R.id.imageCancel);
            imageHead = itemView.findViewById(R.id.imageHead);
            imageSex = itemView.findViewById(R.id.imageSex);
            textNick = itemView.findViewById(R.id.textNick);
            textFans = itemView.findViewById(R.id.textFans);
            textReleaseJob = itemView.findViewById(R.id.textReleaseJob);
            textCollect = itemView.findViewById(R.id.textCollect);
        }
    }
}
