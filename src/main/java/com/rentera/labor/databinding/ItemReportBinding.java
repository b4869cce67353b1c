/*
 * Connects the item_report layout to a binding with two fields. layoutItem is the root
 * LinearLayout itself and textContent is its one required child. inflate builds the tree and
 * passes it to bind. bind raises a NullPointerException naming textContent when that view is not
 * in the tree.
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

public final class ItemReportBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layoutItem;

@NonNull
public final TextView textContent;

private ItemReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem,
    @NonNull TextView textContent) {
  this.rootView = rootView;
  this.layoutItem = layoutItem;
  this.textContent = textContent;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The inflater never attaches the root itself. The parent is used for layout params, and addView
 * attaches afterwards, so a true flag needs a non-null parent.
 */
@NonNull
public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_report, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemReportBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // The root serves as layoutItem, so both fields reference the same LinearLayout. Any other
    // root type throws ClassCastException here.
    LinearLayout layoutItem = (LinearLayout) rootView;

    id = R.id.textContent;
    TextView textContent = rootView.findViewById(id);
    if (textContent == null) {
      break missingId;
    }

    return new ItemReportBinding((LinearLayout) rootView, layoutItem, textContent);
  }
  // Only textContent is looked up, so it is the id reported here.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
