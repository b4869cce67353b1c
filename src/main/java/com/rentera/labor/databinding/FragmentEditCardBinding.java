/*
 * Binds the fragment_edit_card layout: three EditTexts, an ImageView, two TextViews and a Button,
 * all under a LinearLayout root. inflate builds the tree and defers to bind, which looks each view
 * up by ID and constructs the binding only once every one is present. A screen reads and writes
 * these views through the public final fields and uses getRoot as its content view.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class FragmentEditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textSex;

  /**
   * The constructor is private, so instances come only from bind, which has checked that every
   * argument was found in the tree.
   */
  private FragmentEditCardBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editAddress, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull ImageView imagePhoto, @NonNull TextView textPosition, @NonNull TextView textSex) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editAddress = editAddress;
    this.editName = editName;
    this.editPhone = editPhone;
    this.imagePhoto = imagePhoto;
    this.textPosition = textPosition;
    this.textSex = textSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. The root is added with addView
    // below, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and id is reassigned before each one, so after a break it
    // identifies the first view that returned null. For example, it is R.id.editName if
    // buttonSubmit and editAddress exist but editName does not.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.imagePhoto;
      ImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textSex;
      TextView textSex = rootView.findViewById(id);
      if (textSex == null) {
        break missingId;
      }

      return new FragmentEditCardBinding((LinearLayout) rootView, buttonSubmit, editAddress,
          editName, editPhone, imagePhoto, textPosition, textSex);
    }
    // getResourceName maps the int back to its package:id/name string, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
