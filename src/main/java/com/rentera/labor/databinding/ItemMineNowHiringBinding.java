/*
 * Binds one item_mine_now_hiring tree to typed fields: its root, the layoutItem container and four
 * text views. The inflate methods create the tree from the layout and pass it to bind. bind looks
 * up the five children by id and builds the binding only once all are found; otherwise it throws
 * with the first missing id.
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

public final class ItemMineNowHiringBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView textDay;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textState;

    @NonNull
    public final TextView textTime;

    /**
     * Private, so the only path to an instance is bind, which passes only non-null views.
     */
    private ItemMineNowHiringBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
            @NonNull TextView textDay, @NonNull TextView textName, @NonNull TextView textState,
            @NonNull TextView textTime) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
        this.textDay = textDay;
        this.textName = textName;
        this.textState = textState;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineNowHiringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineNowHiringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the parent only shapes the root's
        // layout parameters. addView below does the attaching, so that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_mine_now_hiring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineNowHiringBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Every lookup stores its id before searching, so a break leaves the failing id behind for
        // the error; if textState is missing, the textTime lookup never runs.
        missingId: {
            id = R.id.layoutItem;
            LinearLayout layoutItem = rootView.findViewById(id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.textDay;
            TextView textDay = rootView.findViewById(id);
            if (textDay == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textState;
            TextView textState = rootView.findViewById(id);
            if (textState == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a LinearLayout.
            return new ItemMineNowHiringBinding((LinearLayout) rootView, layoutItem, textDay,
                    textName, textState, textTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
