/*
 * Binds the three required views of the fragment_mine_now_hiring layout, an androidx RecyclerView,
 * a SmartRefreshLayout and a TextView, to public final fields. The inflate overloads create the
 * tree and pass its root to bind, which looks up the ids in field order and builds the binding
 * only if none is missing. getRoot returns the LinearLayout root.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineNowHiringBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the androidx RecyclerView, so any RecyclerView subclass with this id passes the
     * lookup.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textSize;

    /**
     * Private; bind is the only caller.
     */
    private FragmentMineNowHiringBinding(@NonNull LinearLayout rootView,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull SmartRefreshLayout refreshLayout,
                                         @NonNull TextView textSize) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textSize = textSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineNowHiringBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params; the caller must add
        // getRoot() to its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineNowHiringBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; parent, when non-null, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_mine_now_hiring, parent, false);
        if (attachToParent) {
            // Needs parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineNowHiringBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // This layout uses the androidx RecyclerView type, unlike the RenteraRecyclerView bound
            // to the same id in other layouts.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Bound from id refresh_layout, so a failure here names refresh_layout, not
            // refreshLayout.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.textSize;
            TextView textSize = rootView.findViewById(id);
            if (textSize == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, after all three lookups
            // have passed.
            return new FragmentMineNowHiringBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, textSize);
        }
        // id holds the first id not found, e.g. "com.rentera.labor:id/textSize".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; if refresh_layout and textSize are both absent,
        // the message names refresh_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
