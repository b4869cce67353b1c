/*
 * Connects the item_send_second_hand_single layout to sixteen typed fields. layoutItem is the root
 * LinearLayout itself, and the other fifteen are required children found by id: four
 * LinearLayouts, a RecyclerView and ten TextViews. inflate builds the tree and passes the root to
 * bind. bind checks the children in field order and hands them to the private constructor. A
 * missing child stops bind with a NullPointerException naming it, so a finished binding never
 * holds a null field.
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

public final class ItemSendSecondHandSingleBinding implements ViewBinding {
/**
 * Same object as layoutItem, since bind assigns both from the root. getRoot returns it typed as
 * LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout layoutItem;

@NonNull
public final LinearLayout linearEdit;

@NonNull
public final LinearLayout linearRefresh;

@NonNull
public final LinearLayout linearSecondPeople;

@NonNull
public final LinearLayout linearSend;

@NonNull
public final RecyclerView recyclerViewAttr;

@NonNull
public final TextView textAddress;

@NonNull
public final TextView textDay;

@NonNull
public final TextView textEndTime;

@NonNull
public final TextView textFactoryName;

@NonNull
public final TextView textName;

@NonNull
public final TextView textPeople;

@NonNull
public final TextView textPrice;

@NonNull
public final TextView textSexScale;

@NonNull
public final TextView textShort;

@NonNull
public final TextView textWeek;

/**
 * Private, so every instance comes from bind, with all sixteen references already checked.
 */
private ItemSendSecondHandSingleBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout layoutItem, @NonNull LinearLayout linearEdit,
    @NonNull LinearLayout linearRefresh, @NonNull LinearLayout linearSecondPeople,
    @NonNull LinearLayout linearSend, @NonNull RecyclerView recyclerViewAttr,
    @NonNull TextView textAddress, @NonNull TextView textDay, @NonNull TextView textEndTime,
    @NonNull TextView textFactoryName, @NonNull TextView textName, @NonNull TextView textPeople,
    @NonNull TextView textPrice, @NonNull TextView textSexScale, @NonNull TextView textShort,
    @NonNull TextView textWeek) {
  this.rootView = rootView;
  this.layoutItem = layoutItem;
  this.linearEdit = linearEdit;
  this.linearRefresh = linearRefresh;
  this.linearSecondPeople = linearSecondPeople;
  this.linearSend = linearSend;
  this.recyclerViewAttr = recyclerViewAttr;
  this.textAddress = textAddress;
  this.textDay = textDay;
  this.textEndTime = textEndTime;
  this.textFactoryName = textFactoryName;
  this.textName = textName;
  this.textPeople = textPeople;
  this.textPrice = textPrice;
  this.textSexScale = textSexScale;
  this.textShort = textShort;
  this.textWeek = textWeek;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSendSecondHandSingleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The inflater gets false so the parent only supplies layout params. The explicit addView then
 * attaches it, so attachToParent true requires a non-null parent.
 */
@NonNull
public static ItemSendSecondHandSingleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_send_second_hand_single, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Each lookup stores its id before searching. The first null breaks out of the block, so only that
 * view is reported, even if later ones are missing too.
 */
@NonNull
public static ItemSendSecondHandSingleBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    // layoutItem is the root taken by cast before any lookup. A root of another type throws
    // ClassCastException here, ahead of any missing-view check.
    LinearLayout layoutItem = (LinearLayout) rootView;

    // The fifteen lookups below search the root's subtree. If the layout reuses an id,
    // findViewById returns the first match it reaches.
    id = R.id.linearEdit;
    LinearLayout linearEdit = rootView.findViewById(id);
    if (linearEdit == null) {
      break missingId;
    }

    id = R.id.linearRefresh;
    LinearLayout linearRefresh = rootView.findViewById(id);
    if (linearRefresh == null) {
      break missingId;
    }

    id = R.id.linearSecondPeople;
    LinearLayout linearSecondPeople = rootView.findViewById(id);
    if (linearSecondPeople == null) {
      break missingId;
    }

    id = R.id.linearSend;
    LinearLayout linearSend = rootView.findViewById(id);
    if (linearSend == null) {
      break missingId;
    }

    id = R.id.recyclerViewAttr;
    RecyclerView recyclerViewAttr = rootView.findViewById(id);
    if (recyclerViewAttr == null) {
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

    id = R.id.textName;
    TextView textName = rootView.findViewById(id);
    if (textName == null) {
      break missingId;
    }

    id = R.id.textPeople;
    TextView textPeople = rootView.findViewById(id);
    if (textPeople == null) {
      break missingId;
    }

    id = R.id.textPrice;
    TextView textPrice = rootView.findViewById(id);
    if (textPrice == null) {
      break missingId;
    }

    id = R.id.textSexScale;
    TextView textSexScale = rootView.findViewById(id);
    if (textSexScale == null) {
      break missingId;
    }

    id = R.id.textShort;
    TextView textShort = rootView.findViewById(id);
    if (textShort == null) {
      break missingId;
    }

    id = R.id.textWeek;
    TextView textWeek = rootView.findViewById(id);
    if (textWeek == null) {
      break missingId;
    }

    // The root cast here repeats the one made for layoutItem, so it cannot fail once that earlier
    // cast has passed.
    return new ItemSendSecondHandSingleBinding((LinearLayout) rootView, layoutItem, linearEdit,
        linearRefresh, linearSecondPeople, linearSend, recyclerViewAttr, textAddress, textDay,
        textEndTime, textFactoryName, textName, textPeople, textPrice, textSexScale, textShort,
        textWeek);
  }
  // Reached only after a break. For example, a layout without textSexScale passes the first twelve
  // lookups and reports ":id/textSexScale" at the end of the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
