/*
 * Wraps the fragment_guide layout, which exposes no child views, only its LinearLayout root
 * through getRoot. inflate builds the tree, and bind wraps it directly without any ID lookups.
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

public final class FragmentGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentGuideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the root is attached with
        // addView after inflation.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // With no child lookups, the only checks are this explicit null test and the LinearLayout
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentGuideBinding((LinearLayout) rootView);
    }
}
