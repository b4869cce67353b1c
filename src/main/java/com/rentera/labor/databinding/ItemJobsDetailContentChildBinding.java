/*
 * Gives typed access to the views of the item_jobs_detail_content_child layout: a LinearLayout
 * root with a layoutItem LinearLayout and two text views. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up each child by id once, so a missing id or a root of
 * the wrong type fails when the binding is created rather than at first use.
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

public final class ItemJobsDetailContentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so each instance comes from bind with all three views already found.
   */
  private ItemJobsDetailContentChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsDetailContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching by hand keeps the returned
   * root as the item itself, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemJobsDetailContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jobs_detail_content_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsDetailContentChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if textContent and textTitle were both absent the message
      // names only textContent.
      LinearLayout layoutItem = rootView.findViewById(R.id.layoutItem);
      if (layoutItem == null) {
        id = R.id.layoutItem;
        break missingId;
      }
      TextView textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        id = R.id.textContent;
        break missingId;
      }
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        id = R.id.textTitle;
        break missingId;
      }
      return new ItemJobsDetailContentChildBinding((LinearLayout) rootView, layoutItem, textContent,
          textTitle);
    }
    // Turns the id into a readable name, such as com.rentera.labor:id/textTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
