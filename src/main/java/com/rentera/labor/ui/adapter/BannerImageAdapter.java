/*
 * Feeds a list of Tags into a banner carousel, one page per tag. Each page inflates
 * item_show_banner_image, loads the tag's image with Glide from the URL that UrlBase builds, and
 * shows the tag's name. updateData swaps the contents of the adapter's own list in place and then
 * redraws every page.
 */
package com.rentera.labor.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentera.frame.http.base.UrlBase;
import com.rentera.labor.R;
import com.rentera.labor.bean.Tags;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Tags, BannerImageAdapter.ImageHolder> {
    public BannerImageAdapter(List<Tags> datas) {
        super(datas);
    }

    //更新数据
    public void updateData(List<Tags> data) {
        //更新数据，只需要清空mDatas，然后将最新的数据add进mDatas，并且notifyDataSetChanged
        mDatas.clear();
        // The banner keeps the same mDatas list object, so its contents are replaced rather than
        // the list itself. If data is that same mDatas object, clear() empties it first and
        // nothing is added back.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the banner attaches the returned view itself; the parent
        // is passed only so the item's layout parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_banner_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, Tags data, int position, int size) {
        // The placeholder shows until the image loads. Glide takes its context from the image
        // view, so the load is tied to the view's lifecycle rather than the adapter's.
        Glide.with(holder.imageView.getContext()).load(UrlBase.INSTANCE.getImageUrl(data.image)).placeholder(R.drawable.place_holder_1).into(holder.imageView);
        holder.textContent.setText(data.name);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        TextView textContent;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imageView);
            this.textContent = view.findViewById(R.id.textContent);
        }
    }

}
