/*
 * Binds the item_now_hiring layout, whose one required child is layoutItem, to a typed object.
 * Both inflate methods create the tree and pass it to bind. bind checks for that child and casts
 * the root before calling the private constructor.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class ItemNowHiringBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutItem;

    private ItemNowHiringBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutItem) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNowHiringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNowHiringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; when attachToParent is true it must be
        // non-null for addView below.
        View root = inflater.inflate(R.layout.item_now_hiring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNowHiringBinding bind(@NonNull View rootView) {
        // With a single lookup no labelled block is needed: the check and error sit inline, and
        // the message carries the resource name of layoutItem.
        LinearLayout layoutItem = rootView.findViewById(R.id.layoutItem);
        if (layoutItem == null) {
            String missingId = rootView.getResources().getResourceName(R.id.layoutItem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemNowHiringBinding((LinearLayout) rootView, layoutItem);
    }
}
