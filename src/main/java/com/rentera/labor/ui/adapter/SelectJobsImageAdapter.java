/*
 * Shows the image slots of a job form, where each SelectJobsImage row has a title and either a
 * local file path, a server url or neither. onBindViewHolder decides what the photo view loads and
 * whether the delete icon shows. Clicks on the photo or the delete icon go to the adapter's shared
 * item listener.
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
import com.rentera.frame.utils.StringUtils;
import com.rentera.labor.R;
import com.rentera.labor.bean.SelectJobsImage;

import java.util.List;

public class SelectJobsImageAdapter extends BaseRecyclerAdapter<SelectJobsImage, SelectJobsImageAdapter.ViewHolder> {

    public SelectJobsImageAdapter(List<? extends SelectJobsImage> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_select_jobs_image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SelectJobsImage itemData = getDatas().get(position);
        // Photo and delete get listeners built from the same item and position, so only the
        // clicked view tells the two actions apart.
        holder.imagePhoto.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, itemData, position));
        holder.imageDelete.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, itemData, position));
        holder.textTitle.setText(itemData.title);
        String photo = itemData.path;
        String url = itemData.url;

        // With neither a path nor a url the slot counts as empty: the delete icon is hidden and a
        // fixed mipmap resource is shown instead.
        if (StringUtils.INSTANCE.isEmpty(photo) && StringUtils.INSTANCE.isEmpty(url)) {
            holder.imageDelete.setVisibility(View.GONE);
            holder.imagePhoto.setImageResource(R.mipmap.jihs46);
        } else {
            holder.imageDelete.setVisibility(View.VISIBLE);

            // url wins when both are set. It goes through UrlBase.getImageUrl with a placeholder,
            // while a local path is loaded as given with no placeholder.
            if (StringUtils.INSTANCE.isEmpty(url)) {
                Glide.with(context).load(photo).into(holder.imagePhoto);
            } else {
                Glide.with(context).load(UrlBase.INSTANCE.getImageUrl(url)).placeholder(R.drawable.place_holder).into(holder.imagePhoto);
            }
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View layoutItem;
        TextView textTitle;
        ImageView imagePhoto;
        ImageView imageDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            textTitle = itemView.findViewById(R.id.textTitle);
            imagePhoto = itemView.findViewById(R.id.imagePhoto);
            imageDelete = itemView.findViewById(R.id.imageDelete);
        }
    }

}
