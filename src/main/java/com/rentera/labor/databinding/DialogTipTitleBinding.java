/*
 * Binds the dialog_tip_title layout: its root LinearLayout, the layoutParent container, four
 * TextViews (textLeft, textRight, textTip, textTitle) and a plain View named viewLine. inflate
 * produces the tree from the layout resource and always ends in bind. bind resolves the six IDs in
 * a fixed order, casting each result to its expected type. It throws a NullPointerException naming
 * the first missing ID instead of returning a partly filled binding.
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

public final class DialogTipTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as View, so any widget carrying this ID satisfies bind with no cast to fail.
   */
  @NonNull
  public final View viewLine;

  private DialogTipTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull TextView textTip,
      @NonNull TextView textTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textTip = textTip;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's top view. Attaching, if
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_tip_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipTitleBinding bind(@NonNull View rootView) {
    // id carries the ID currently being searched. When textTitle is absent but the four earlier
    // views exist, the break leaves id equal to R.id.textTitle, and that name appears in the
    // message.
    int id;
    missingId: {
      id = R.id.layoutParent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.textLeft;
      TextView textLeft = (TextView) rootView.findViewById(id);
      if (textLeft == null) {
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

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // There is no cast here, unlike the other lookups, because findViewById already returns
      // View.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The first argument casts the root, so a top view that is not a LinearLayout throws a
      // ClassCastException even when all six IDs were found.
      return new DialogTipTitleBinding((LinearLayout) rootView, layoutParent, textLeft, textRight,
          textTip, textTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
