/*
 * Binds the item_collect layout, whose root is a SwipeItemLayout, to typed fields for an image, a
 * nested RecyclerView, eleven text views and two layouts. Callers get an instance from an inflate
 * overload or from bind on a root they already have. bind looks up sixteen child ids in field
 * order and stops at the first one that is absent. That id's resource name goes into the thrown
 * NullPointerException. Only when every lookup succeeds is the root cast and the final-field
 * holder built.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;
import com.rentera.labor.widget.recycler.SwipeItemLayout;

public final class ItemCollectBinding implements ViewBinding {
  /**
   * This is typed as SwipeItemLayout because bind casts the root to that class, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final ImageView imageShow;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RecyclerView recyclerViewAttr;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDay;

  /**
   * This field is filled from the snake-case id text_delete, not from an id named textDelete.
   */
  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textFactoryName;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textShort;

  @NonNull
  public final TextView textStop;

  @NonNull
  public final TextView textWeek;

  /**
   * This view sits beside textDelete in the layout. Both are required, so a layout lacking either
   * one fails in bind.
   */
  @NonNull
  public final RelativeLayout viewDelete;

  private ItemCollectBinding(@NonNull SwipeItemLayout rootView, @NonNull CircleImageView imageHead,
      @NonNull ImageView imageShow, @NonNull LinearLayout layoutItem,
      @NonNull RecyclerView recyclerViewAttr, @NonNull TextView textAddress,
      @NonNull TextView textDay, @NonNull TextView textDelete, @NonNull TextView textEndTime,
      @NonNull TextView textFactoryName, @NonNull TextView textName, @NonNull TextView textNick,
      @NonNull TextView textPrice, @NonNull TextView textShort, @NonNull TextView textStop,
      @NonNull TextView textWeek, @NonNull RelativeLayout viewDelete) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageShow = imageShow;
    this.layoutItem = layoutItem;
    this.recyclerViewAttr = recyclerViewAttr;
    this.textAddress = textAddress;
    this.textDay = textDay;
    this.textDelete = textDelete;
    this.textEndTime = textEndTime;
    this.textFactoryName = textFactoryName;
    this.textName = textName;
    this.textNick = textNick;
    this.textPrice = textPrice;
    this.textShort = textShort;
    this.textStop = textStop;
    this.textWeek = textWeek;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root's layout_ attributes are ignored and the
   * row is left detached.
   */
  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When this is used for list rows, attachToParent is normally false, because the list attaches
   * rows itself. Passing parent to the inflater still gives the root layout params matching that
   * parent. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // This variable holds the id of the current lookup, so that after a break it identifies the
    // absent view.
    int id;
    // The labelled block can only be left by a break or by the return at its end. Reaching the
    // lines after it therefore always means a view was missing.
    missingId: {
      id = R.id.imageHead;
      // findViewById returns its generic type, so a view with this id that is not a
      // CircleImageView throws ClassCastException here rather than being reported as missing.
      CircleImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageShow;
      ImageView imageShow = rootView.findViewById(id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.recyclerViewAttr;
      // This is the nested list inside the row. It is required like every other child, and no
      // adapter or layout manager is set up here.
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

      // This is the sixteenth and last lookup. If it passes, every field has a non-null value.
      id = R.id.viewDelete;
      RelativeLayout viewDelete = rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root class surfaces as
      // ClassCastException only in a layout that has every child.
      return new ItemCollectBinding((SwipeItemLayout) rootView, imageHead, imageShow, layoutItem,
          recyclerViewAttr, textAddress, textDay, textDelete, textEndTime, textFactoryName,
          textName, textNick, textPrice, textShort, textStop, textWeek, viewDelete);
    }
    // getResourceName maps the failing id to its package:type/entry name, for example
    // ...:id/textWeek, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
