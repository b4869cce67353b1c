/*
 * Binds the nine required views of the fragment_message layout, a FrameLayout, two LinearLayouts,
 * a RenteraRecyclerView, a SmartRefreshLayout and four TextViews, to public final fields. The
 * inflate overloads create the view tree and pass its root to bind, which looks up each id under
 * that root, leaves the labelled block at the first one not found, and otherwise calls the private
 * constructor. A finished instance therefore has every field set, and getRoot returns the
 * LinearLayout root.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.recycler.RenteraRecyclerView;
import com.rentera.labor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with id frameLayout inside the tree, not the root, which is held separately in
     * rootView.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout layoutMessage;

    @NonNull
    public final LinearLayout linearOpenNotifi;

    /**
     * Declared as RenteraRecyclerView, so the view with this id in fragment_message must be that
     * class or a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RenteraRecyclerView recyclerView;

    /**
     * Bound from the id refresh_layout, so error messages use that name rather than refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textCloseNotifi;

    @NonNull
    public final TextView textOpenNotifi;

    @NonNull
    public final TextView textSystemTime;

    @NonNull
    public final TextView textSystemTitle;

    private FragmentMessageBinding(@NonNull LinearLayout rootView,
                                   @NonNull FrameLayout frameLayout,
                                   @NonNull LinearLayout layoutMessage,
                                   @NonNull LinearLayout linearOpenNotifi,
                                   @NonNull RenteraRecyclerView recyclerView,
                                   @NonNull SmartRefreshLayout refreshLayout,
                                   @NonNull TextView textCloseNotifi,
                                   @NonNull TextView textOpenNotifi,
                                   @NonNull TextView textSystemTime,
                                   @NonNull TextView textSystemTitle) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.layoutMessage = layoutMessage;
        this.linearOpenNotifi = linearOpenNotifi;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textCloseNotifi = textCloseNotifi;
        this.textOpenNotifi = textOpenNotifi;
        this.textSystemTime = textSystemTime;
        this.textSystemTitle = textSystemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; container layout params are
        // then absent until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, which is what bind expects; parent, when
        // given, only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // findViewById searches rootView itself and all its descendants, so a matching view at
            // any depth passes the check.
            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.layoutMessage;
            LinearLayout layoutMessage = rootView.findViewById(id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.linearOpenNotifi;
            LinearLayout linearOpenNotifi = rootView.findViewById(id);
            if (linearOpenNotifi == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RenteraRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The only snake-case id in this layout; a failure here reports
            // "com.rentera.labor:id/refresh_layout".
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.textCloseNotifi;
            TextView textCloseNotifi = rootView.findViewById(id);
            if (textCloseNotifi == null) {
                break missingId;
            }

            id = R.id.textOpenNotifi;
            TextView textOpenNotifi = rootView.findViewById(id);
            if (textOpenNotifi == null) {
                break missingId;
            }

            id = R.id.textSystemTime;
            TextView textSystemTime = rootView.findViewById(id);
            if (textSystemTime == null) {
                break missingId;
            }

            id = R.id.textSystemTitle;
            TextView textSystemTitle = rootView.findViewById(id);
            if (textSystemTitle == null) {
                break missingId;
            }

            // All nine lookups succeeded; the cast of rootView is the last step that can still
            // fail, with ClassCastException.
            return new FragmentMessageBinding((LinearLayout) rootView, frameLayout, layoutMessage,
                    linearOpenNotifi, recyclerView, refreshLayout, textCloseNotifi, textOpenNotifi,
                    textSystemTime, textSystemTitle);
        }
        // id still holds the value set just before the failed check, e.g.
        // "com.rentera.labor:id/textOpenNotifi" if that was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries only the first missing id; views later in the order are never
        // looked up, so a layout missing several needs several runs to list them all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
