/*
 * Gives typed access to the item_jobs_types layout: a LinearLayout root holding a RecyclerView and
 * two text views, textName and textShow. inflate builds the tree, and bind resolves the three
 * children by id once, so callers can set an adapter and text without their own lookups. No
 * adapter or layout manager is set here; the caller has to supply both before the list can show
 * rows.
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

public final class ItemJobsTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as found; the binding does not configure it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textShow;

  private ItemJobsTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textName,
      @NonNull TextView textShow) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textName = textName;
    this.textShow = textShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build matching layout params; adding the
   * view afterwards makes bind receive the item root.
   */
  @NonNull
  public static ItemJobsTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jobs_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout lacking the list reports recyclerView even if the text views
      // are also absent.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      TextView textName = rootView.findViewById(R.id.textName);
      if (textName == null) {
        id = R.id.textName;
        break missingId;
      }
      TextView textShow = rootView.findViewById(R.id.textShow);
      if (textShow == null) {
        id = R.id.textShow;
        break missingId;
      }
      return new ItemJobsTypesBinding((LinearLayout) rootView, recyclerView, textName, textShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
