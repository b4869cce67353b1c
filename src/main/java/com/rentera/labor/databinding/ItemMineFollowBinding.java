/*
 * Holds typed references to the views of one item_mine_follow tree, created through either inflate
 * method or by calling bind on an existing tree. Inflation hands the new root to bind, which
 * resolves each of the eight child references by id, in field order. It then passes them with the
 * root to the private constructor. Any absent view stops the process with an exception naming that
 * id, so a returned binding has every field set.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;

public final class ItemMineFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageCancel;

    @NonNull
    public final CircleImageView imageHead;

    @NonNull
    public final ImageView imageSex;

    /**
     * Resolved by id rather than cast from the root, so the layout must give a view in the tree
     * that id; it is a separate object from rootView unless the root itself carries the id.
     */
    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView textCollect;

    @NonNull
    public final TextView textFans;

    @NonNull
    public final TextView textNick;

    @NonNull
    public final TextView textReleaseJob;

    private ItemMineFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCancel,
            @NonNull CircleImageView imageHead, @NonNull ImageView imageSex,
            @NonNull LinearLayout layoutItem, @NonNull TextView textCollect,
            @NonNull TextView textFans, @NonNull TextView textNick, @NonNull TextView textReleaseJob) {
        this.rootView = rootView;
        this.imageCancel = imageCancel;
        this.imageHead = imageHead;
        this.imageSex = imageSex;
        this.layoutItem = layoutItem;
        this.textCollect = textCollect;
        this.textFans = textFans;
        this.textNick = textNick;
        this.textReleaseJob = textReleaseJob;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; attaching is done by hand afterwards,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineFollowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A failed lookup breaks out of this block with id still set to the view it looked for,
        // skipping the constructor call. Order decides the message: with imageSex and textFans
        // both absent, the error names imageSex, the earlier lookup.
        missingId: {
            id = R.id.imageCancel;
            ImageView imageCancel = rootView.findViewById(id);
            if (imageCancel == null) {
                break missingId;
            }

            id = R.id.imageHead;
            CircleImageView imageHead = rootView.findViewById(id);
            if (imageHead == null) {
                break missingId;
            }

            id = R.id.imageSex;
            ImageView imageSex = rootView.findViewById(id);
            if (imageSex == null) {
                break missingId;
            }

            id = R.id.layoutItem;
            LinearLayout layoutItem = rootView.findViewById(id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.textCollect;
            TextView textCollect = rootView.findViewById(id);
            if (textCollect == null) {
                break missingId;
            }

            id = R.id.textFans;
            TextView textFans = rootView.findViewById(id);
            if (textFans == null) {
                break missingId;
            }

            id = R.id.textNick;
            TextView textNick = rootView.findViewById(id);
            if (textNick == null) {
                break missingId;
            }

            id = R.id.textReleaseJob;
            TextView textReleaseJob = rootView.findViewById(id);
            if (textReleaseJob == null) {
                break missingId;
            }

            // The root is cast, so it must be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new ItemMineFollowBinding((LinearLayout) rootView, imageCancel, imageHead,
                    imageSex, layoutItem, textCollect, textFans, textNick, textReleaseJob);
        }
        // Converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
