/*
 * Binds the item_recruitment_attr_white layout, made of a LinearLayout root and a textContent
 * view, to typed fields. The inflate methods build the tree and call bind. bind reuses the root as
 * layoutItem and requires textContent to be found by id, or it throws an exception naming that id.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class ItemRecruitmentAttrWhiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the root itself, cast in bind, not a child found by id; changes to it change the whole
     * item.
     */
    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView textContent;

    private ItemRecruitmentAttrWhiteBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutItem, @NonNull TextView textContent) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecruitmentAttrWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecruitmentAttrWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand with addView, so the inflater only takes layout
        // parameters from parent, which must be non-null when the flag is true.
        View root = inflater.inflate(R.layout.item_recruitment_attr_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecruitmentAttrWhiteBinding bind(@NonNull View rootView) {
        // The root is cast rather than searched for, so a top view that is not a LinearLayout
        // fails here with ClassCastException.
        LinearLayout layoutItem = (LinearLayout) rootView;

        TextView textContent = rootView.findViewById(R.id.textContent);
        if (textContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemRecruitmentAttrWhiteBinding((LinearLayout) rootView, layoutItem, textContent);
    }
}
