/*
 * Binds the two required views of the fragment_mine_follow layout, a RenteraRecyclerView and a
 * SmartRefreshLayout, to public final fields, with the LinearLayout root returned by getRoot. Both
 * inflate overloads end in bind, which builds the binding only when both ids are found.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.recycler.RenteraRecyclerView;
import com.rentera.labor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RenteraRecyclerView recyclerView;

    /**
     * Bound from the id refresh_layout; a missing view is reported under that name.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMineFollowBinding(@NonNull LinearLayout rootView,
                                      @NonNull RenteraRecyclerView recyclerView,
                                      @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineFollowBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false so the returned view is this layout's root, not parent.
        View root = inflater.inflate(R.layout.fragment_mine_follow, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineFollowBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // Typed as RenteraRecyclerView; a plain RecyclerView with this id throws
            // ClassCastException here.
            RenteraRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Looked up only after recyclerView was found, so a layout missing both reports
            // recyclerView.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentMineFollowBinding((LinearLayout) rootView, recyclerView, refreshLayout);
        }
        // Example: a tree with recyclerView but no refresh_layout view produces "Missing required
        // view with ID: com.rentera.labor:id/refresh_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
