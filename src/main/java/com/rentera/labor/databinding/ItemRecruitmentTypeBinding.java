/*
 * Connects the item_recruitment_type layout to a binding whose root LinearLayout doubles as
 * layoutItem, plus a single required textContent child. inflate builds the tree and passes the
 * root to bind. bind checks textContent and otherwise throws a NullPointerException that names it.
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

public final class ItemRecruitmentTypeBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layoutItem;

@NonNull
public final TextView textContent;

private ItemRecruitmentTypeBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout layoutItem, @NonNull TextView textContent) {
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
public static ItemRecruitmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflates with false so that parent only supplies layout params, then attaches by addView. A true
 * flag with a null parent fails at addView.
 */
@NonNull
public static ItemRecruitmentTypeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_recruitment_type, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemRecruitmentTypeBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // Not looked up: layoutItem is the root itself, so getRoot() and layoutItem are the same
    // object. A non-LinearLayout root throws ClassCastException here, before textContent is
    // checked.
    LinearLayout layoutItem = (LinearLayout) rootView;

    id = R.id.textContent;
    TextView textContent = rootView.findViewById(id);
    if (textContent == null) {
      break missingId;
    }

    return new ItemRecruitmentTypeBinding((LinearLayout) rootView, layoutItem, textContent);
  }
  // Only textContent can be missing here, so id always holds R.id.textContent when this runs.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
