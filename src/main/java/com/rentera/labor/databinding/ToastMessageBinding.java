/*
 * Binds the toast_message layout, a LinearLayout root holding two TextViews found by the IDs
 * textContent and textName. Either inflate overload inflates the layout and then hands the root to
 * bind. bind looks up both children and builds the binding, or throws if one of them is absent.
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

import com.rentera.labor.R;

public final class ToastMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  private ToastMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textContent,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMessageBinding bind(@NonNull View rootView) {
    // id holds whichever ID was looked up last, so after a break out of the labelled block it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ToastMessageBinding((LinearLayout) rootView, textContent, textName);
    }
    // getResourceName turns the missing integer ID into its full resource name for the error
    // message, for example the textName entry when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
