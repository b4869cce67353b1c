/*
 * Binds the fourteen required views of the fragment_mine layout, a CircleImageView, eight
 * LinearLayouts and five TextViews, to public final fields. Each inflate overload creates the tree
 * and passes its root to bind; bind looks up the ids in field order, exits the labelled block at
 * the first null, and otherwise builds the binding through the private constructor. Each instance
 * thus holds a non-null view in every field and keeps no other state. getRoot returns the root,
 * which bind casts to LinearLayout.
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

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, whose LinearLayout return type matches the cast
     * done in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a CircleImageView or subclass here, while FragmentMineCardBinding binds an imageHead
     * id to NiceImageView; each binding checks only against its own layout.
     */
    @NonNull
    public final CircleImageView imageHead;

    @NonNull
    public final LinearLayout linearCard;

    @NonNull
    public final LinearLayout linearCollect;

    @NonNull
    public final LinearLayout linearEdit;

    @NonNull
    public final LinearLayout linearFollow;

    /**
     * FragmentMainBinding also has a linearNowHiring field; each binding searches only under the
     * root it was given.
     */
    @NonNull
    public final LinearLayout linearNowHiring;

    @NonNull
    public final LinearLayout linearService;

    @NonNull
    public final LinearLayout linearSetting;

    @NonNull
    public final LinearLayout linearVersion;

    @NonNull
    public final TextView textCollect;

    @NonNull
    public final TextView textFans;

    @NonNull
    public final TextView textNick;

    @NonNull
    public final TextView textReleaseJob;

    @NonNull
    public final TextView textVersion;

    /**
     * Parameters follow the lookup order in bind one for one; adding a view means adding a
     * parameter, a field and a lookup in matching places.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView,
                                @NonNull CircleImageView imageHead,
                                @NonNull LinearLayout linearCard,
                                @NonNull LinearLayout linearCollect,
                                @NonNull LinearLayout linearEdit,
                                @NonNull LinearLayout linearFollow,
                                @NonNull LinearLayout linearNowHiring,
                                @NonNull LinearLayout linearService,
                                @NonNull LinearLayout linearSetting,
                                @NonNull LinearLayout linearVersion,
                                @NonNull TextView textCollect, @NonNull TextView textFans,
                                @NonNull TextView textNick, @NonNull TextView textReleaseJob,
                                @NonNull TextView textVersion) {
        this.rootView = rootView;
        this.imageHead = imageHead;
        this.linearCard = linearCard;
        this.linearCollect = linearCollect;
        this.linearEdit = linearEdit;
        this.linearFollow = linearFollow;
        this.linearNowHiring = linearNowHiring;
        this.linearService = linearService;
        this.linearSetting = linearSetting;
        this.linearVersion = linearVersion;
        this.textCollect = textCollect;
        this.textFans = textFans;
        this.textNick = textNick;
        this.textReleaseJob = textReleaseJob;
        this.textVersion = textVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the returned view is the fragment_mine root; attaching
        // is left to the next step.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Executes only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // imageHead is checked first, so a tree missing imageHead and any other view is
            // reported as missing imageHead.
            id = R.id.imageHead;
            CircleImageView imageHead = rootView.findViewById(id);
            if (imageHead == null) {
                break missingId;
            }

            // Example: with imageHead present but linearCard and linearCollect both absent, the
            // break happens here and the message names linearCard.
            id = R.id.linearCard;
            LinearLayout linearCard = rootView.findViewById(id);
            if (linearCard == null) {
                break missingId;
            }

            id = R.id.linearCollect;
            LinearLayout linearCollect = rootView.findViewById(id);
            if (linearCollect == null) {
                break missingId;
            }

            id = R.id.linearEdit;
            LinearLayout linearEdit = rootView.findViewById(id);
            if (linearEdit == null) {
                break missingId;
            }

            id = R.id.linearFollow;
            LinearLayout linearFollow = rootView.findViewById(id);
            if (linearFollow == null) {
                break missingId;
            }

            id = R.id.linearNowHiring;
            LinearLayout linearNowHiring = rootView.findViewById(id);
            if (linearNowHiring == null) {
                break missingId;
            }

            id = R.id.linearService;
            LinearLayout linearService = rootView.findViewById(id);
            if (linearService == null) {
                break missingId;
            }

            id = R.id.linearSetting;
            LinearLayout linearSetting = rootView.findViewById(id);
            if (linearSetting == null) {
                break missingId;
            }

            id = R.id.linearVersion;
            LinearLayout linearVersion = rootView.findViewById(id);
            if (linearVersion == null) {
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

            // textVersion is checked last; a failure here means the other thirteen views were all
            // found.
            id = R.id.textVersion;
            TextView textVersion = rootView.findViewById(id);
            if (textVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, after all
            // fourteen lookups have already run.
            return new FragmentMineBinding((LinearLayout) rootView, imageHead, linearCard,
                    linearCollect, linearEdit, linearFollow, linearNowHiring, linearService,
                    linearSetting, linearVersion, textCollect, textFans, textNick, textReleaseJob,
                    textVersion);
        }
        // Reached only after a break, so id is the first id not found, e.g.
        // "com.rentera.labor:id/linearVersion".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with this message is the single failure signal for any missing
        // view; it does not say how many were missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
