/*
 * Base list adapter that counts rows from a list it holds and inflates row layouts by view type
 * through layoutId, leaving holder creation and binding to subclasses. It also keeps the parent's
 * context from the first inflation and a click listener for subclasses to call.
 */
package com.rentera.frame.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.ItemViewOnClickListener;

import java.util.List;

/**
 * Keeps the list it is given, so a page can change that list and call notifyDataSetChanged.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected ItemViewOnClickListener<T> itemViewOnClickListener;
    private final List<T> datas;

    @SuppressWarnings("unchecked")
    public BaseRecyclerAdapter(List<? extends T> datas) {
        // The cast only widens the element type; the same list object is held, not a copy.
        this.datas = (List<T>) datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    public abstract int layoutId(int viewType);

    //加载条目布局
    public View getView(ViewGroup parent, int viewType) {
        // context is set here, so it stays null until the first row is inflated.
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(layoutId(viewType), parent, false);
    }

    public void setItemViewOnClickListener(ItemViewOnClickListener<T> itemViewOnClickListener) {
        this.itemViewOnClickListener = itemViewOnClickListener;
    }

    public String getStr(String s) {
        return s == null || s.isEmpty() ? "" : s;
    }

    public String getStr(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
