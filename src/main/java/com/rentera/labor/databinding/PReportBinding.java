/*
 * Gives typed access to the list view and the cancel text of the p_report layout. bind is reached
 * directly or through either inflate overload. It looks up recyclerView and then textCancel by id,
 * and returns a binding only when both exist on a FrameLayout root.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class PReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  private PReportBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params during inflation; adding to it happens below, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.p_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // recyclerView is checked first, so when both children are absent that is the id named in the
    // exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new PReportBinding((FrameLayout) rootView, recyclerView, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
