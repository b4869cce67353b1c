/*
 * Gives typed access to the item_jobs_labels_edit layout: a LinearLayout root with a delete image,
 * a FrameLayout named layoutItem and a title text. inflate builds the tree and passes its root to
 * bind. bind looks up the three children in a fixed order and either returns a fully filled
 * binding or throws, naming the first absent id.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class ItemJobsLabelsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance, since bind refuses to build one without it.
   */
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final TextView textTitle;

  private ItemJobsLabelsEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDelete, @NonNull FrameLayout layoutItem,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.layoutItem = layoutItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no parent-made layout params
   * until it is added to a container.
   */
  @NonNull
  public static ItemJobsLabelsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsLabelsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jobs_labels_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsLabelsEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: a layout missing both imageDelete and textTitle reports imageDelete.
      ImageView imageDelete = rootView.findViewById(R.id.imageDelete);
      if (imageDelete == null) {
        id = R.id.imageDelete;
        break missingId;
      }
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
      return new ItemJobsLabelsEditBinding((LinearLayout) rootView, imageDelete, layoutItem,
          textTitle);
    }
    // If id itself is unknown to the resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
