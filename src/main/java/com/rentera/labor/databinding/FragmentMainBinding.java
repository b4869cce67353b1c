/*
 * Binds the eight required child views of the fragment_main layout, five LinearLayouts, two
 * TextViews and a CustomViewPager, to public final fields. Either inflate overload builds the view
 * tree from the layout and hands its root to bind, and bind also works on a tree inflated
 * elsewhere. bind checks the ids one by one in field order and builds the binding only when all
 * are present, so no field of an instance is null. getRoot returns the LinearLayout root for the
 * caller to show.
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

import com.rentera.base.widget.CustomViewPager;
import com.rentera.labor.R;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearDirectAction;

    @NonNull
    public final LinearLayout linearMessage;

    @NonNull
    public final LinearLayout linearMine;

    @NonNull
    public final LinearLayout linearNowHiring;

    @NonNull
    public final LinearLayout linearSecondHandSingle;

    @NonNull
    public final TextView textRead;

    /**
     * Bound from the id text_red_number, the only id in this layout whose name differs from its
     * field.
     */
    @NonNull
    public final TextView textRedNumber;

    @NonNull
    public final CustomViewPager viewPager;

    private FragmentMainBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout linearDirectAction,
                                @NonNull LinearLayout linearMessage,
                                @NonNull LinearLayout linearMine,
                                @NonNull LinearLayout linearNowHiring,
                                @NonNull LinearLayout linearSecondHandSingle,
                                @NonNull TextView textRead, @NonNull TextView textRedNumber,
                                @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.linearDirectAction = linearDirectAction;
        this.linearMessage = linearMessage;
        this.linearMine = linearMine;
        this.linearNowHiring = linearNowHiring;
        this.linearSecondHandSingle = linearSecondHandSingle;
        this.textRead = textRead;
        this.textRedNumber = textRedNumber;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's root; with true the inflater would
        // return parent instead, and bind would receive the parent.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // Runs only on request and requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // When several views are missing, only the first in this order is reported; a layout
            // that has linearDirectAction but lacks both linearMessage and viewPager fails on
            // linearMessage.
            id = R.id.linearDirectAction;
            LinearLayout linearDirectAction = rootView.findViewById(id);
            if (linearDirectAction == null) {
                break missingId;
            }

            id = R.id.linearMessage;
            LinearLayout linearMessage = rootView.findViewById(id);
            if (linearMessage == null) {
                break missingId;
            }

            id = R.id.linearMine;
            LinearLayout linearMine = rootView.findViewById(id);
            if (linearMine == null) {
                break missingId;
            }

            id = R.id.linearNowHiring;
            LinearLayout linearNowHiring = rootView.findViewById(id);
            if (linearNowHiring == null) {
                break missingId;
            }

            id = R.id.linearSecondHandSingle;
            LinearLayout linearSecondHandSingle = rootView.findViewById(id);
            if (linearSecondHandSingle == null) {
                break missingId;
            }

            id = R.id.textRead;
            TextView textRead = rootView.findViewById(id);
            if (textRead == null) {
                break missingId;
            }

            // A failure here is reported with the resource name,
            // "com.rentera.labor:id/text_red_number", not the field name.
            id = R.id.text_red_number;
            TextView textRedNumber = rootView.findViewById(id);
            if (textRedNumber == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout; bind
            // does not check this before it.
            return new FragmentMainBinding((LinearLayout) rootView, linearDirectAction, linearMessage,
                    linearMine, linearNowHiring, linearSecondHandSingle, textRead, textRedNumber,
                    viewPager);
        }
        // This String and the label of the same name do not clash, since Java keeps labels and
        // local variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
