/*
 * Holds typed references to the dialog_delete_second_single layout's root and its layoutParent,
 * textConfirm, textLeft, textTip and textTitle views. Callers get an instance from inflate, which
 * builds the view tree and hands it to bind, or by calling bind on a tree inflated elsewhere. bind
 * looks up every ID once, so the fields can be read later without searching again. It never
 * returns a partial binding: any absent view makes it throw.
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

public final class DialogDeleteSecondSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTitle;

  private DialogDeleteSecondSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull TextView textConfirm, @NonNull TextView textLeft,
      @NonNull TextView textTip, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.textConfirm = textConfirm;
    this.textLeft = textLeft;
    this.textTip = textTip;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSecondSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSecondSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so root is the layout's own top view
    // rather than parent. A non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_delete_second_single, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflating, so a null parent with attachToParent true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSecondSingleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found. If
    // textLeft and textTip are both missing, only textLeft is reported, because the lookups stop
    // at the first miss.
    int id;
    missingId: {
      id = R.id.layoutParent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView textConfirm = (TextView) rootView.findViewById(id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.textLeft;
      TextView textLeft = (TextView) rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DialogDeleteSecondSingleBinding((LinearLayout) rootView, layoutParent, textConfirm,
          textLeft, textTip, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
