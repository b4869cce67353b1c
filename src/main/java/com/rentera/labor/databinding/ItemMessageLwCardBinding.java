/*
 * Gives typed access to the item_message_lw_card layout. It carries the same thirteen children
 * under a FrameLayout root as ItemMessageCardBinding, with identical ids and types. inflate
 * creates the tree from that resource, and bind resolves every child once, in field order. bind
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * absent id, so a layout edit that drops an id shows up when the item is created, not later when a
 * field is used.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.NiceImageView;
import com.rentera.labor.R;

/**
 * Differs from ItemMessageCardBinding only in the layout resource it inflates, so a change to this
 * layout's ids needs the matching field and lookup here kept in step.
 */
public final class ItemMessageLwCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * NiceImageView rather than ImageView; bind's typed lookup requires the imageHead view to be
   * that class.
   */
  @NonNull
  public final NiceImageView imageHead;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textClan;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textEducation;

  @NonNull
  public final TextView textJobs;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textOccupation;

  @NonNull
  public final TextView textPhone;

  /**
   * Only bind constructs, after every lookup has returned a view.
   */
  private ItemMessageLwCardBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView imageHead,
      @NonNull ImageView imageRight, @NonNull ImageView imageSex,
      @NonNull LinearLayout layoutItem, @NonNull TextView textAddress, @NonNull TextView textAge,
      @NonNull TextView textClan, @NonNull TextView textCompany, @NonNull TextView textEducation,
      @NonNull TextView textJobs, @NonNull TextView textNick, @NonNull TextView textOccupation,
      @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageRight = imageRight;
    this.imageSex = imageSex;
    this.layoutItem = layoutItem;
    this.textAddress = textAddress;
    this.textAge = textAge;
    this.textClan = textClan;
    this.textCompany = textCompany;
    this.textEducation = textEducation;
    this.textJobs = textJobs;
    this.textNick = textNick;
    this.textOccupation = textOccupation;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLwCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation with attach false lets the parent build layout params from the root's layout_
   * attributes; addView afterwards keeps the returned binding on the item root and requires parent
   * to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMessageLwCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_lw_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLwCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of thirteen checks; each failure sets id and leaves the block, so later views are
      // not looked up.
      NiceImageView imageHead = rootView.findViewById(R.id.imageHead);
      if (imageHead == null) {
        id = R.id.imageHead;
        break missingId;
      }
      ImageView imageRight = rootView.findViewById(R.id.imageRight);
      if (imageRight == null) {
        id = R.id.imageRight;
        break missingId;
      }
      ImageView imageSex = rootView.findViewById(R.id.imageSex);
      if (imageSex == null) {
        id = R.id.imageSex;
        break missingId;
      }
      // If imageHead through imageSex were found but layoutItem and textJobs were absent, id
      // becomes R.id.layoutItem and textJobs is never reached.
      LinearLayout layoutItem = rootView.findViewById(R.id.layoutItem);
      if (layoutItem == null) {
        id = R.id.layoutItem;
        break missingId;
      }
      TextView textAddress = rootView.findViewById(R.id.textAddress);
      if (textAddress == null) {
        id = R.id.textAddress;
        break missingId;
      }
      TextView textAge = rootView.findViewById(R.id.textAge);
      if (textAge == null) {
        id = R.id.textAge;
        break missingId;
      }
      TextView textClan = rootView.findViewById(R.id.textClan);
      if (textClan == null) {
        id = R.id.textClan;
        break missingId;
      }
      TextView textCompany = rootView.findViewById(R.id.textCompany);
      if (textCompany == null) {
        id = R.id.textCompany;
        break missingId;
      }
      TextView textEducation = rootView.findViewById(R.id.textEducation);
      if (textEducation == null) {
        id = R.id.textEducation;
        break missingId;
      }
      TextView textJobs = rootView.findViewById(R.id.textJobs);
      if (textJobs == null) {
        id = R.id.textJobs;
        break missingId;
      }
      TextView textNick = rootView.findViewById(R.id.textNick);
      if (textNick == null) {
        id = R.id.textNick;
        break missingId;
      }
      TextView textOccupation = rootView.findViewById(R.id.textOccupation);
      if (textOccupation == null) {
        id = R.id.textOccupation;
        break missingId;
      }
      TextView textPhone = rootView.findViewById(R.id.textPhone);
      if (textPhone == null) {
        id = R.id.textPhone;
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new ItemMessageLwCardBinding((FrameLayout) rootView, imageHead, imageRight, imageSex,
          layoutItem, textAddress, textAge, textClan, textCompany, textEducation, textJobs,
          textNick, textOccupation, textPhone);
    }
    // getResourceName gives package:type/entry, for example com.rentera.labor:id/textNick.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id appears in the message even when several views are missing, because the block is
    // left at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
