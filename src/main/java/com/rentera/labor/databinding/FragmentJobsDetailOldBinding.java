/*
 * Gives typed access to the fragment_jobs_detail_old layout: a LinearLayout root with nine
 * required descendants. These are an AppBarLayout, a Banner paired with a DrawableIndicator, two
 * Buttons, two ImageViews, a LinearLayout and a TextView. inflate builds the tree and hands it to
 * bind. bind looks up each id in order and calls the private constructor only when all nine are
 * found.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public final class FragmentJobsDetailOldBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout so getRoot returns the narrow type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the id app_bar_layout, whose spelling differs from the field name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button buttonChat;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageShare;

  /**
   * Must be a DrawableIndicator from the banner library; a view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final LinearLayout linearPeople;

  @NonNull
  public final TextView textStop;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private FragmentJobsDetailOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull Button buttonChat,
      @NonNull Button buttonEdit, @NonNull ImageView imageCollect, @NonNull ImageView imageShare,
      @NonNull DrawableIndicator indicator, @NonNull LinearLayout linearPeople,
      @NonNull TextView textStop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.buttonChat = buttonChat;
    this.buttonEdit = buttonEdit;
    this.imageCollect = imageCollect;
    this.imageShare = imageShare;
    this.indicator = indicator;
    this.linearPeople = linearPeople;
    this.textStop = textStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, so bind still receives
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_jobs_detail_old, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsDetailOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The search is limited to rootView and its descendants, so other layouts that use the same
      // R.id values do not affect this lookup.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buttonChat;
      Button buttonChat = rootView.findViewById(id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      Button buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.imageCollect;
      ImageView imageCollect = rootView.findViewById(id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearPeople;
      LinearLayout linearPeople = rootView.findViewById(id);
      if (linearPeople == null) {
        break missingId;
      }

      id = R.id.textStop;
      TextView textStop = rootView.findViewById(id);
      if (textStop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentJobsDetailOldBinding((LinearLayout) rootView, appBarLayout, banner,
          buttonChat, buttonEdit, imageCollect, imageShare, indicator, linearPeople, textStop);
    }
    // id holds the first lookup that failed. If both imageShare and textStop are absent,
    // imageShare is reported because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
