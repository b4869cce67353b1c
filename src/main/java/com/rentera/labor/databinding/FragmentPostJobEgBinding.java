/*
 * Gives typed access to the fragment_post_job_eg layout and exposes only its LinearLayout root,
 * with no child views. Both inflate paths end in bind, which checks the root and wraps it.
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

public final class FragmentPostJobEgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPostJobEgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostJobEgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostJobEgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_job_eg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostJobEgBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this check is the only guard against a null root. A null root
    // raises an NPE that carries the parameter name, and a root that is not a LinearLayout fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPostJobEgBinding((LinearLayout) rootView);
  }
}
