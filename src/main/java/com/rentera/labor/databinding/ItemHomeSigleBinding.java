/*
 * Binds the item_home_sigle layout, whose root is a LinearLayout, to typed fields for two images,
 * a nested RecyclerView, eleven text views, an inner layout and a plain view. Instances come from
 * an inflate overload or from bind on an existing root. bind searches fifteen child ids in field
 * order. It stops at the first one absent and reports it by resource name, and otherwise casts the
 * root and fills the final fields. The fields match the collect row's, except that textDelete and
 * viewDelete are absent here and viewTop is added.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;

public final class ItemHomeSigleBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed to bind. It is distinct from layoutItem, which is found by its
   * own id.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * This field is typed as plain View, so any view class with the id viewTop satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private ItemHomeSigleBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imageHead,
      @NonNull ImageView imageShow, @NonNull LinearLayout layoutItem,
      @NonNull RecyclerView recyclerViewAttr, @NonNull TextView textAddress,
      @NonNull TextView textDay, @NonNull TextView textEndTime, @NonNull TextView textFactoryName,
      @NonNull TextView textName, @NonNull TextView textNick, @NonNull TextView textPrice,
      @NonNull TextView textShort, @NonNull TextView textStop, @NonNull TextView textWeek,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageShow = imageShow;
    this.layoutItem = layoutItem;
    this.recyclerViewAttr = recyclerViewAttr;
    this.textAddress = textAddress;
    this.textDay = textDay;
    this.textEndTime = textEndTime;
    this.textFactoryName = textFactoryName;
    this.textName = textName;
    this.textNick = textNick;
    this.textPrice = textPrice;
    this.textShort = textShort;
    this.textStop = textStop;
    this.textWeek = textWeek;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the root's layout_ attributes are ignored and
   * nothing is attached.
   */
  @NonNull
  public static ItemHomeSigleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root matching layout params, while attachToRoot false keeps the
   * return value as the layout root for bind. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemHomeSigleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_sigle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSigleBinding bind(@NonNull View rootView) {
    // This is updated before every lookup, so after a break it holds the id of the first missing
    // view.
    int id;
    // Leaving the block through its final return is the only success path. Falling through to the
    // lines after it happens only on a missing view.
    missingId: {
      id = R.id.imageHead;
      // A view with this id that is not a CircleImageView throws ClassCastException here instead
      // of being reported as missing.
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
      // This nested list is required like every other child. Nothing about its adapter is
      // configured here.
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

      id = R.id.viewTop;
      // Because the target type is View, this lookup can fail only when no view carries the id,
      // never through a ClassCastException.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // All fifteen children were found, so the only remaining failure is this cast if the root is
      // not a LinearLayout.
      return new ItemHomeSigleBinding((LinearLayout) rootView, imageHead, imageShow, layoutItem,
          recyclerViewAttr, textAddress, textDay, textEndTime, textFactoryName, textName, textNick,
          textPrice, textShort, textStop, textWeek, viewTop);
    }
    // The resource name, such as ...:id/textStop, makes the exception message point at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
