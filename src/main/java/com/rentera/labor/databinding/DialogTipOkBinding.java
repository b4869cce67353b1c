/*
 * Binds the dialog_tip_ok layout to its root LinearLayout and three child views: layoutParent,
 * textRight and textTip. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing tree to bind. bind resolves the three IDs in order and throws on the first one
 * it cannot find, so a returned binding never has a null field.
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

public final class DialogTipOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTip;

  private DialogTipOkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView textRight, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.textRight = textRight;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipOkBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A true attachToParent is handled by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipOkBinding bind(@NonNull View rootView) {
    // id is reassigned before every search, so the exception reports the first view not found. If
    // layoutParent is missing, textRight and textTip are never searched.
    int id;
    missingId: {
      id = R.id.layoutParent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = (TextView) rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top view, otherwise this throws a
      // ClassCastException.
      return new DialogTipOkBinding((LinearLayout) rootView, layoutParent, textRight, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
