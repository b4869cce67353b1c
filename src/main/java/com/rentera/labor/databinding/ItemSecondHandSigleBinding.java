/*
 * Connects the item_second_hand_sigle layout to typed fields. The root is a LinearLayout, while
 * layoutItem is a separate FrameLayout found by id inside it. inflate builds the tree and hands
 * the root to bind. bind finds the thirteen required children in field order, including a
 * CircleImageView, a RecyclerView and eleven TextViews, and passes them to the private
 * constructor. A missing child or a root that is not a LinearLayout stops bind with an exception,
 * so no binding ever holds a null field.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;

public final class ItemSecondHandSigleBinding implements ViewBinding {
/**
 * Exposed through getRoot as a LinearLayout. This is a different view from layoutItem, which is a
 * FrameLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final CircleImageView imageHead;

@NonNull
public final FrameLayout layoutItem;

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
public final TextView textHotRecommend;

@NonNull
public final TextView textName;

@NonNull
public final TextView textNick;

@NonNull
public final TextView textPrice;

@NonNull
public final TextView textShort;

@NonNull
public final TextView textWeek;

/**
 * Private, so bind is the only way to build an instance, and every argument it passes has been
 * checked for null.
 */
private ItemSecondHandSigleBinding(@NonNull LinearLayout rootView,
    @NonNull CircleImageView imageHead, @NonNull FrameLayout layoutItem,
    @NonNull RecyclerView recyclerViewAttr, @NonNull TextView textAddress, @NonNull TextView textDay,
    @NonNull TextView textEndTime, @NonNull TextView textFactoryName,
    @NonNull TextView textHotRecommend, @NonNull TextView textName, @NonNull TextView textNick,
    @NonNull TextView textPrice, @NonNull TextView textShort, @NonNull TextView textWeek) {
  this.rootView = rootView;
  this.imageHead = imageHead;
  this.layoutItem = layoutItem;
  this.recyclerViewAttr = recyclerViewAttr;
  this.textAddress = textAddress;
  this.textDay = textDay;
  this.textEndTime = textEndTime;
  this.textFactoryName = textFactoryName;
  this.textHotRecommend = textHotRecommend;
  this.textName = textName;
  this.textNick = textNick;
  this.textPrice = textPrice;
  this.textShort = textShort;
  this.textWeek = textWeek;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSecondHandSigleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The inflater always gets false: the parent only resolves the root's layout params, and addView
 * attaches it afterwards. A true flag with a null parent fails at that addView call.
 */
@NonNull
public static ItemSecondHandSigleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_second_hand_sigle, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Each step assigns id before its lookup, so at a break id names the first absent view. For
 * example, with textNick missing, the eight earlier lookups pass and the throw reports
 * ":id/textNick".
 */
@NonNull
public static ItemSecondHandSigleBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    id = R.id.imageHead;
    CircleImageView imageHead = rootView.findViewById(id);
    if (imageHead == null) {
      break missingId;
    }

    id = R.id.layoutItem;
    // The lookup type is FrameLayout here. If the layout declares layoutItem as another view
    // class, this assignment throws ClassCastException rather than producing the missing-view
    // message.
    FrameLayout layoutItem = rootView.findViewById(id);
    if (layoutItem == null) {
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

    id = R.id.textHotRecommend;
    TextView textHotRecommend = rootView.findViewById(id);
    if (textHotRecommend == null) {
      break missingId;
    }

    id = R.id.textName;
    TextView textName = rootView.findViewById(id);
    if (textName == null) {
      break missingId;
    }

    id = R.id.textNick;
    TextView textNick = rootView.findViewById(id);
    if (textNick == null) {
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

    id = R.id.textWeek;
    TextView textWeek = rootView.findViewById(id);
    if (textWeek == null) {
      break missingId;
    }

    // The root cast happens only after all thirteen lookups succeed. A root that is not a
    // LinearLayout then throws ClassCastException.
    return new ItemSecondHandSigleBinding((LinearLayout) rootView, imageHead, layoutItem,
        recyclerViewAttr, textAddress, textDay, textEndTime, textFactoryName, textHotRecommend,
        textName, textNick, textPrice, textShort, textWeek);
  }
  // Reached only by a break. getResourceName expands the stored id into the full "package:id/name"
  // text used in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
