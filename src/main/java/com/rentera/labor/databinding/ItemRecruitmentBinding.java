/*
 * Holds typed references into one item_recruitment tree: the root, which doubles as layoutItem,
 * two LinearLayout children, a RecyclerView and eight text views. inflate builds the tree from the
 * layout and passes it to bind; bind can also wrap a tree inflated elsewhere. bind checks the
 * children in field order. It either returns a fully populated binding through the private
 * constructor or throws with the id of the first absent view, so callers never see a partly filled
 * object.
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

public final class ItemRecruitmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Points at the root view itself, not a child; bind sets it by casting rootView.
     */
    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final LinearLayout linearCopy;

    @NonNull
    public final LinearLayout linearRefresh;

    /**
     * bind only finds this view; nothing in the binding gives it an adapter or a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerViewAttr;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textDay;

    @NonNull
    public final TextView textEndTime;

    @NonNull
    public final TextView textFactoryName;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textShort;

    @NonNull
    public final TextView textWeek;

    /**
     * Reached only from bind, after all eleven id lookups have succeeded.
     */
    private ItemRecruitmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
            @NonNull LinearLayout linearCopy, @NonNull LinearLayout linearRefresh,
            @NonNull RecyclerView recyclerViewAttr, @NonNull TextView textAddress,
            @NonNull TextView textDay, @NonNull TextView textEndTime,
            @NonNull TextView textFactoryName, @NonNull TextView textName,
            @NonNull TextView textPrice, @NonNull TextView textShort, @NonNull TextView textWeek) {
        this.rootView = rootView;
        this.layoutItem = layoutItem;
        this.linearCopy = linearCopy;
        this.linearRefresh = linearRefresh;
        this.recyclerViewAttr = recyclerViewAttr;
        this.textAddress = textAddress;
        this.textDay = textDay;
        this.textEndTime = textEndTime;
        this.textFactoryName = textFactoryName;
        this.textName = textName;
        this.textPrice = textPrice;
        this.textShort = textShort;
        this.textWeek = textWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is created without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on; the root is added by hand below, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_recruitment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecruitmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A failed lookup breaks out with id naming that view, skipping the return. Only the first
        // miss is reported: if linearRefresh and textPrice were both absent, the message names
        // linearRefresh.
        missingId: {
            // Cast, not looked up, and outside the id bookkeeping: a wrong root type throws
            // ClassCastException, not the missing-view error.
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.linearCopy;
            LinearLayout linearCopy = rootView.findViewById(id);
            if (linearCopy == null) {
                break missingId;
            }

            id = R.id.linearRefresh;
            LinearLayout linearRefresh = rootView.findViewById(id);
            if (linearRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerViewAttr;
            RecyclerView recyclerViewAttr = rootView.findViewById(id);
            if (recyclerViewAttr == null) {
                break missingId;
            }

            id = R.id.textAddress;
            TextView textAddress = rootView.findViewById(id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.textDay;
            TextView textDay = rootView.findViewById(id);
            if (textDay == null) {
                break missingId;
            }

            id = R.id.textEndTime;
            TextView textEndTime = rootView.findViewById(id);
            if (textEndTime == null) {
                break missingId;
            }

            id = R.id.textFactoryName;
            TextView textFactoryName = rootView.findViewById(id);
            if (textFactoryName == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textPrice;
            TextView textPrice = rootView.findViewById(id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.textShort;
            TextView textShort = rootView.findViewById(id);
            if (textShort == null) {
                break missingId;
            }

            id = R.id.textWeek;
            TextView textWeek = rootView.findViewById(id);
            if (textWeek == null) {
                break missingId;
            }

            // The same root object fills both the rootView and layoutItem parameters.
            return new ItemRecruitmentBinding((LinearLayout) rootView, layoutItem, linearCopy,
                    linearRefresh, recyclerViewAttr, textAddress, textDay, textEndTime,
                    textFactoryName, textName, textPrice, textShort, textWeek);
        }
        // Reached only by a break, with id holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
