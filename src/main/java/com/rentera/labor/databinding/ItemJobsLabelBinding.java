/*
 * Gives typed access to the item_jobs_label layout, whose LinearLayout root holds a FrameLayout
 * named layoutItem and a textTitle view. The inflate overloads create the tree and hand the root
 * to bind. bind resolves both children once and throws if either id is absent, so the public
 * fields are never null.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class ItemJobsLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only through bind, after both lookups have succeeded.
   */
  private ItemJobsLabelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutItem,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent shape the layout params; the separate
    // addView keeps bind working on the item root and not on the parent.
    View root = inflater.inflate(R.layout.item_jobs_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      FrameLayout layoutItem = rootView.findViewById(R.id.layoutItem);
      if (layoutItem == null) {
        id = R.id.layoutItem;
        break missingId;
      }
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemJobsLabelBinding((LinearLayout) rootView, layoutItem, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
