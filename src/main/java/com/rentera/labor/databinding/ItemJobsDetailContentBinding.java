/*
 * Wraps the item_jobs_detail_content layout, exposing an inner layout, a RecyclerView and a title
 * text view under a LinearLayout root. The inflate overloads inflate and pass the root to bind.
 * bind searches the three ids in order and throws, naming the first one absent, or else builds the
 * holder.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class ItemJobsDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  private ItemJobsDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull RecyclerView recyclerView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied and the view is not attached.
   */
  @NonNull
  public static ItemJobsDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the layout root for bind, and parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ItemJobsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jobs_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsDetailContentBinding bind(@NonNull View rootView) {
    // This holds the id being searched, so that after a break the exception can name it.
    int id;
    missingId: {
      id = R.id.layoutItem;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id of a class other than RecyclerView throws ClassCastException rather
      // than breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemJobsDetailContentBinding((LinearLayout) rootView, layoutItem, recyclerView,
          textTitle);
    }
    // The failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
