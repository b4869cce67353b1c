/*
 * Inflates or wraps fragment_setting and exposes a Button and three LinearLayout children of its
 * LinearLayout root. Both inflate overloads hand the new root to bind. bind looks up the four ids
 * in order, and either returns a fully populated binding or throws, naming the first id it could
 * not find.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout linearPwd;

  @NonNull
  public final LinearLayout linearUser;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull LinearLayout linearPrivacy, @NonNull LinearLayout linearPwd,
      @NonNull LinearLayout linearUser) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.linearPrivacy = linearPrivacy;
    this.linearPwd = linearPwd;
    this.linearUser = linearUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, so bind can cast it; the optional attach
    // follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is buttonSubmit, linearPrivacy, linearPwd, linearUser. If linearPwd and linearUser
      // are both missing, the message names linearPwd.
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.linearPrivacy;
      LinearLayout linearPrivacy = rootView.findViewById(id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.linearPwd;
      LinearLayout linearPwd = rootView.findViewById(id);
      if (linearPwd == null) {
        break missingId;
      }

      id = R.id.linearUser;
      LinearLayout linearUser = rootView.findViewById(id);
      if (linearUser == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentSettingBinding((LinearLayout) rootView, buttonSubmit, linearPrivacy,
          linearPwd, linearUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
