/*
 * Connects the item_recruitment_type_stop layout to a binding with two fields. layoutItem is the
 * root LinearLayout itself and textContent is its one required child. inflate builds the tree and
 * defers to bind. bind throws a NullPointerException naming textContent when that view is absent.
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

public final class ItemRecruitmentTypeStopBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layoutItem;

@NonNull
public final TextView textContent;

private ItemRecruitmentTypeStopBinding(@NonNull LinearLayout rootView,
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
public static ItemRecruitmentTypeStopBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Passing false keeps the inflater from attaching. The parent only sets the root's layout params,
 * and addView attaches it afterwards when asked, which requires a non-null parent.
 */
@NonNull
public static ItemRecruitmentTypeStopBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_recruitment_type_stop, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemRecruitmentTypeStopBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // layoutItem and the root are one object, taken by cast rather than by id. A root of another
    // type fails here with ClassCastException before any lookup.
    LinearLayout layoutItem = (LinearLayout) rootView;

    id = R.id.textContent;
    TextView textContent = rootView.findViewById(id);
    if (textContent == null) {
      break missingId;
    }

    return new ItemRecruitmentTypeStopBinding((LinearLayout) rootView, layoutItem, textContent);
  }
  // Only reachable after the textContent lookup returns null, so the message always names that id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
