/*
 * Binds the dialog_restore_hiring layout, keeping the root LinearLayout and six of its views:
 * buttonSubmit, the layouts layoutParent and linearTime, and the text views textStop, textTime and
 * textTip. Both inflate overloads end in bind, which is also the entry point for a view tree
 * inflated elsewhere. bind finds each view by ID and checks its type through a cast. Either every
 * reference is present and correctly typed, or bind throws before any binding object exists.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class DialogRestoreHiringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final TextView textStop;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTip;

  private DialogRestoreHiringBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull LinearLayout layoutParent, @NonNull LinearLayout linearTime,
      @NonNull TextView textStop, @NonNull TextView textTime, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.layoutParent = layoutParent;
    this.linearTime = linearTime;
    this.textStop = textStop;
    this.textTime = textTime;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreHiringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view is created with no layout parameters from a
    // container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreHiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose: the layout's top view comes back unattached, and attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_restore_hiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreHiringBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. A break out of missingId leaves it on the first missing
    // view, for example R.id.linearTime when buttonSubmit and layoutParent were found but
    // linearTime was not.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // Each cast throws a ClassCastException if a view with this ID exists but has another type,
      // for example a TextView tagged buttonSubmit.
      Button buttonSubmit = (Button) rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.linearTime;
      LinearLayout linearTime = (LinearLayout) rootView.findViewById(id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.textStop;
      TextView textStop = (TextView) rootView.findViewById(id);
      if (textStop == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = (TextView) rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      return new DialogRestoreHiringBinding((LinearLayout) rootView, buttonSubmit, layoutParent,
          linearTime, textStop, textTime, textTip);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception text
    // shows which view is absent rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
