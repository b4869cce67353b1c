/*
 * Gives typed access to the item_jobs_type_child layout, whose LinearLayout root holds a
 * FrameLayout named layoutItem and a textTitle view. Its shape and checks match
 * ItemJobsLabelBinding; only the inflated layout resource differs. inflate creates the tree, and
 * bind resolves both children once, throwing if either is absent.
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

public final class ItemJobsTypeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, so both child fields are always set.
   */
  private ItemJobsTypeChildBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutItem, @NonNull TextView textTitle) {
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
  public static ItemJobsTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true; the view is added after inflation so
   * the returned binding wraps the item root.
   */
  @NonNull
  public static ItemJobsTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jobs_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsTypeChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      FrameLayout layoutItem = rootView.findViewById(R.id.layoutItem);
      if (layoutItem == null) {
        id = R.id.layoutItem;
        break missingId;
      }
      // Reached only when layoutItem was found, so a missing textTitle is reported on its own.
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }
      return new ItemJobsTypeChildBinding((LinearLayout) rootView, layoutItem, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
