/*
 * Inflates or wraps fragment_set_pwd and exposes a submit Button, four EditTexts and two TextViews
 * under a LinearLayout root. Each inflate overload produces the root view and calls bind. bind
 * finds each child by id in a fixed order and throws at the first one that is absent. Callers
 * receive a binding only when all seven views exist.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class FragmentSetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, set once in the constructor and never reassigned; it refers to the
   * same view instance that lives in the inflated hierarchy.
   */
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordOnce;

  @NonNull
  public final TextView textGetCode;

  @NonNull
  public final TextView textTip;

  private FragmentSetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editCode, @NonNull EditText editMobile, @NonNull EditText editPassword,
      @NonNull EditText editPasswordOnce, @NonNull TextView textGetCode,
      @NonNull TextView textTip) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.editPasswordOnce = editPasswordOnce;
    this.textGetCode = textGetCode;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root view itself; parent, if non-null, is used
    // only for layout params until the manual attach below.
    View root = inflater.inflate(R.layout.fragment_set_pwd, parent, false);
    // When true, parent cannot be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order buttonSubmit, editCode, editMobile, editPassword, editPasswordOnce,
      // textGetCode, textTip. For example, a layout lacking both editPassword and textTip produces
      // an error naming editPassword only.
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordOnce;
      EditText editPasswordOnce = rootView.findViewById(id);
      if (editPasswordOnce == null) {
        break missingId;
      }

      id = R.id.textGetCode;
      TextView textGetCode = rootView.findViewById(id);
      if (textGetCode == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast still needs the layout's root element to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentSetPwdBinding((LinearLayout) rootView, buttonSubmit, editCode, editMobile,
          editPassword, editPasswordOnce, textGetCode, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
