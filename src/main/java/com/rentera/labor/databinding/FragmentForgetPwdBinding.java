/*
 * Binds the fragment_forget_pwd layout: four EditTexts, a TextView named textGetCode and a Button,
 * all under a LinearLayout root. inflate creates the tree and hands it to bind, which resolves the
 * six IDs in order and throws on the first missing one. Otherwise bind returns a binding whose
 * final fields are all non-null.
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

public final class FragmentForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editCode, @NonNull EditText editMobile, @NonNull EditText editPassword,
      @NonNull EditText editPasswordOnce, @NonNull TextView textGetCode) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.editPasswordOnce = editPasswordOnce;
    this.textGetCode = textGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it only derives layout params from parent. When attachToParent
    // is true, addView attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then looks it up. For example, if editMobile is missing, buttonSubmit
    // and editCode are found, the third check breaks, and the message names R.id.editMobile.
    missingId: {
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

      // Only reached when all six lookups are non-null. The root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new FragmentForgetPwdBinding((LinearLayout) rootView, buttonSubmit, editCode,
          editMobile, editPassword, editPasswordOnce, textGetCode);
    }
    // getResourceName turns the numeric id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
