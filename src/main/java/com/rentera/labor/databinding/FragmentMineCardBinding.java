/*
 * Binds the nine required views of the fragment_mine_card layout, a Button, two NiceImageViews, an
 * ImageView and five TextViews, to public final fields. The inflate overloads create the tree and
 * hand its root to bind, which checks each id in field order and builds the instance only when all
 * nine are found. Fields are final and set once in the private constructor, so a binding never
 * changes which views it refers to. getRoot returns the LinearLayout root.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.NiceImageView;
import com.rentera.labor.R;

public final class FragmentMineCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final NiceImageView imageCartAvatar;

    /**
     * Declared as NiceImageView here, while FragmentMineBinding binds the same id name to a
     * CircleImageView; each binding checks against its own layout only.
     */
    @NonNull
    public final NiceImageView imageHead;

    @NonNull
    public final ImageView imageSex;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textCompany;

    @NonNull
    public final TextView textNick;

    @NonNull
    public final TextView textOccupation;

    @NonNull
    public final TextView textPhone;

    /**
     * Private; bind passes the nine found views in declaration order after the root.
     */
    private FragmentMineCardBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
                                    @NonNull NiceImageView imageCartAvatar,
                                    @NonNull NiceImageView imageHead, @NonNull ImageView imageSex,
                                    @NonNull TextView textAddress, @NonNull TextView textCompany,
                                    @NonNull TextView textNick, @NonNull TextView textOccupation,
                                    @NonNull TextView textPhone) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.imageCartAvatar = imageCartAvatar;
        this.imageHead = imageHead;
        this.imageSex = imageSex;
        this.textAddress = textAddress;
        this.textCompany = textCompany;
        this.textNick = textNick;
        this.textOccupation = textOccupation;
        this.textPhone = textPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the call return the card layout's root, which bind needs; parent, if
        // non-null, only provides layout params.
        View root = inflater.inflate(R.layout.fragment_mine_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, else it throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineCardBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // findViewById also matches rootView itself, and any view at any depth below it.
            id = R.id.buttonSubmit;
            Button buttonSubmit = rootView.findViewById(id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.imageCartAvatar;
            NiceImageView imageCartAvatar = rootView.findViewById(id);
            if (imageCartAvatar == null) {
                break missingId;
            }

            id = R.id.imageHead;
            NiceImageView imageHead = rootView.findViewById(id);
            if (imageHead == null) {
                break missingId;
            }

            // Any ImageView subclass with this id passes the assignment.
            id = R.id.imageSex;
            ImageView imageSex = rootView.findViewById(id);
            if (imageSex == null) {
                break missingId;
            }

            id = R.id.textAddress;
            TextView textAddress = rootView.findViewById(id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.textCompany;
            TextView textCompany = rootView.findViewById(id);
            if (textCompany == null) {
                break missingId;
            }

            id = R.id.textNick;
            TextView textNick = rootView.findViewById(id);
            if (textNick == null) {
                break missingId;
            }

            id = R.id.textOccupation;
            TextView textOccupation = rootView.findViewById(id);
            if (textOccupation == null) {
                break missingId;
            }

            id = R.id.textPhone;
            TextView textPhone = rootView.findViewById(id);
            if (textPhone == null) {
                break missingId;
            }

            // All nine found; the remaining failure is a ClassCastException from the cast when the
            // root is not a LinearLayout.
            return new FragmentMineCardBinding((LinearLayout) rootView, buttonSubmit, imageCartAvatar,
                    imageHead, imageSex, textAddress, textCompany, textNick, textOccupation,
                    textPhone);
        }
        // The message names the first missing view, e.g. "com.rentera.labor:id/imageSex".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException; a caller cannot tell from the type alone which view
        // was missing and must read the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
