/*
 * Connects the item_recruitment_stop layout to typed view fields. Either inflate method builds the
 * view tree and hands its root to bind. bind finds each of the fifteen required children by id and
 * passes them, with the root, to the private constructor. The root must be a SwipeItemLayout and
 * every child must be present, or bind throws before any binding object exists. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;
import com.rentera.labor.widget.recycler.SwipeItemLayout;

public final class ItemRecruitmentStopBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot, whose narrowed return type gives callers the
 * SwipeItemLayout without a cast.
 */
@NonNull
private final SwipeItemLayout rootView;

@NonNull
public final LinearLayout layoutItem;

@NonNull
public final LinearLayout linearEdit;

@NonNull
public final RecyclerView recyclerViewAttr;

@NonNull
public final RelativeLayout rlDelete;

@NonNull
public final TextView textAddress;

@NonNull
public final TextView textDay;

@NonNull
public final TextView textDelete;

@NonNull
public final TextView textEndTime;

@NonNull
public final TextView textFactoryName;

@NonNull
public final TextView textForcedSuspend;

@NonNull
public final TextView textName;

@NonNull
public final TextView textPrice;

@NonNull
public final TextView textShort;

@NonNull
public final TextView textStop;

@NonNull
public final TextView textWeek;

/**
 * Private, so bind is the only path that creates an instance, and every reference it receives has
 * already been null-checked.
 */
private ItemRecruitmentStopBinding(@NonNull SwipeItemLayout rootView, @NonNull LinearLayout layoutItem,
        @NonNull LinearLayout linearEdit, @NonNull RecyclerView recyclerViewAttr,
        @NonNull RelativeLayout rlDelete, @NonNull TextView textAddress, @NonNull TextView textDay,
        @NonNull TextView textDelete, @NonNull TextView textEndTime, @NonNull TextView textFactoryName,
        @NonNull TextView textForcedSuspend, @NonNull TextView textName, @NonNull TextView textPrice,
        @NonNull TextView textShort, @NonNull TextView textStop, @NonNull TextView textWeek) {
  this.rootView = rootView;
  this.layoutItem = layoutItem;
  this.linearEdit = linearEdit;
  this.recyclerViewAttr = recyclerViewAttr;
  this.rlDelete = rlDelete;
  this.textAddress = textAddress;
  this.textDay = textDay;
  this.textDelete = textDelete;
  this.textEndTime = textEndTime;
  this.textFactoryName = textFactoryName;
  this.textForcedSuspend = textForcedSuspend;
  this.textName = textName;
  this.textPrice = textPrice;
  this.textShort = textShort;
  this.textStop = textStop;
  this.textWeek = textWeek;
}

/**
 * Overrides ViewBinding.getRoot with the concrete SwipeItemLayout type; this is the same view that
 * was passed to bind.
 */
@Override
@NonNull
public SwipeItemLayout getRoot() {
  return rootView;
}

/**
 * With no parent, the root gets no layout params from a container and stays detached, so the
 * caller must add it to a view hierarchy.
 */
@NonNull
public static ItemRecruitmentStopBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The inflater always gets false so that the parent only supplies the root's layout params.
 * Attaching is done separately by addView. When attachToParent is true, parent must be non-null,
 * because addView is called on it directly.
 */
@NonNull
public static ItemRecruitmentStopBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_recruitment_stop, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Looks up views in field order. The first null breaks out of the labelled block with id still
 * holding that view's id, so the exception names only the first missing view, not all of them.
 */
@NonNull
public static ItemRecruitmentStopBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.layoutItem;
    // layoutItem is looked up by id here rather than taken as the root. findViewById also checks
    // the root's own id, so the id may sit on the root or on any descendant.
    LinearLayout layoutItem = rootView.findViewById(id);
    if (layoutItem == null) {
      break missingId;
    }

    id = R.id.linearEdit;
    LinearLayout linearEdit = rootView.findViewById(id);
    if (linearEdit == null) {
      break missingId;
    }

    id = R.id.recyclerViewAttr;
    RecyclerView recyclerViewAttr = rootView.findViewById(id);
    if (recyclerViewAttr == null) {
      break missingId;
    }

    id = R.id.rlDelete;
    RelativeLayout rlDelete = rootView.findViewById(id);
    if (rlDelete == null) {
      break missingId;
    }

    id = R.id.textAddress;
    TextView textAddress = rootView.findViewById(id);
    if (textAddress == null) {
      break missingId;
    }

    id = R.id.textDay;
    TextView textDay = rootView.findViewById(id);
    if (textDay == null) {
      break missingId;
    }

    // The resource id is text_delete while the field is textDelete. Renaming the id in the layout
    // must keep this lookup in step.
    id = R.id.text_delete;
    TextView textDelete = rootView.findViewById(id);
    if (textDelete == null) {
      break missingId;
    }

    id = R.id.textEndTime;
    TextView textEndTime = rootView.findViewById(id);
    if (textEndTime == null) {
      break missingId;
    }

    id = R.id.textFactoryName;
    TextView textFactoryName = rootView.findViewById(id);
    if (textFactoryName == null) {
      break missingId;
    }

    id = R.id.textForcedSuspend;
    TextView textForcedSuspend = rootView.findViewById(id);
    if (textForcedSuspend == null) {
      break missingId;
    }

    id = R.id.textName;
    TextView textName = rootView.findViewById(id);
    if (textName == null) {
      break missingId;
    }

    id = R.id.textPrice;
    TextView textPrice = rootView.findViewById(id);
    if (textPrice == null) {
      break missingId;
    }

    id = R.id.textShort;
    TextView textShort = rootView.findViewById(id);
    if (textShort == null) {
      break missingId;
    }

    id = R.id.textStop;
    TextView textStop = rootView.findViewById(id);
    if (textStop == null) {
      break missingId;
    }

    id = R.id.textWeek;
    TextView textWeek = rootView.findViewById(id);
    if (textWeek == null) {
      break missingId;
    }

    // The cast runs only after all fifteen lookups succeed. A root of any other type fails here
    // with ClassCastException, not with the missing-view message.
    return new ItemRecruitmentStopBinding((SwipeItemLayout) rootView, layoutItem, linearEdit,
        recyclerViewAttr, rlDelete, textAddress, textDay, textDelete, textEndTime, textFactoryName,
        textForcedSuspend, textName, textPrice, textShort, textStop, textWeek);
  }
  // Reached only through a break. getResourceName turns the numeric id into its full
  // "package:id/name" form, so a missing textDay gives a message ending in ":id/textDay".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
