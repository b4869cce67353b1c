/*
 * View binding for dialog_buy_privilege: a LinearLayout root with a submit button, day and phone
 * EditTexts, an inner layoutParent container and two text views. inflate creates the layout, and
 * bind resolves the six children in order, returning a binding only when all of them exist.
 * Callers reach the views through the public final fields and the root through getRoot.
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

public final class DialogBuyPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editDay;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textStop;

  @NonNull
  public final TextView textTip;

  /**
   * Private constructor; bind supplies each view after checking that it is non-null.
   */
  private DialogBuyPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editDay, @NonNull EditText editPhone, @NonNull LinearLayout layoutParent,
      @NonNull TextView textStop, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editDay = editDay;
    this.editPhone = editPhone;
    this.layoutParent = layoutParent;
    this.textStop = textStop;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the result, and the optional
    // addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_buy_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPrivilegeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is buttonSubmit, editDay, editPhone, layoutParent, textStop, textTip; for
      // example, if editPhone and textTip are both missing, only editPhone is reported.
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editDay;
      EditText editDay = rootView.findViewById(id);
      if (editDay == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.textStop;
      TextView textStop = rootView.findViewById(id);
      if (textStop == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, matching the return type of getRoot.
      return new DialogBuyPrivilegeBinding((LinearLayout) rootView, buttonSubmit, editDay,
          editPhone, layoutParent, textStop, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
