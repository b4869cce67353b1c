/*
 * Gives typed access to the fragment_jobs_detail layout: a LinearLayout root with 23 required
 * descendants of mixed widget types. These include library views such as AppBarLayout, Banner,
 * DrawableIndicator and CircleImageView, along with Buttons, ImageViews, three nested
 * LinearLayouts, a RecyclerView and ten TextViews. inflate builds the tree and passes it to bind,
 * which resolves each descendant by id in a fixed order and constructs the binding only once all
 * are found. The private constructor just stores the references, so the public final fields stay
 * fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public final class FragmentJobsDetailBinding implements ViewBinding {
  /**
   * The same view that bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the snake_case id app_bar_layout, unlike the other fields, whose names match
   * their ids.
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

  /**
   * findViewById's generic result is cast on assignment, so the view with id imageHead must be a
   * CircleImageView or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final LinearLayout linearPeople;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textFactoryName;

  @NonNull
  public final TextView textManWoman;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNeedPeople;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStop;

  /**
   * Held as a plain View, so a view of any class may carry the viewLine id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameter order matches the lookups in bind. No checks are made here; the constructor relies
   * on bind having already found every view.
   */
  private FragmentJobsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull Button buttonChat,
      @NonNull Button buttonEdit, @NonNull ImageView imageCollect,
      @NonNull CircleImageView imageHead, @NonNull ImageView imageShare,
      @NonNull DrawableIndicator indicator, @NonNull LinearLayout linearPeople,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearUser,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAddress,
      @NonNull TextView textDelete, @NonNull TextView textEndTime,
      @NonNull TextView textFactoryName, @NonNull TextView textManWoman, @NonNull TextView textName,
      @NonNull TextView textNeedPeople, @NonNull TextView textNick, @NonNull TextView textPrice,
      @NonNull TextView textStop, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.buttonChat = buttonChat;
    this.buttonEdit = buttonEdit;
    this.imageCollect = imageCollect;
    this.imageHead = imageHead;
    this.imageShare = imageShare;
    this.indicator = indicator;
    this.linearPeople = linearPeople;
    this.linearTop = linearTop;
    this.linearUser = linearUser;
    this.recyclerView = recyclerView;
    this.textAddress = textAddress;
    this.textDelete = textDelete;
    this.textEndTime = textEndTime;
    this.textFactoryName = textFactoryName;
    this.textManWoman = textManWoman;
    this.textName = textName;
    this.textNeedPeople = textNeedPeople;
    this.textNick = textNick;
    this.textPrice = textPrice;
    this.textStop = textStop;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can create LayoutParams. Attaching is done separately below,
    // so the method returns the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_jobs_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order. The first null ends the block, so the views after it are never
    // searched, and only the first missing one is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches rootView and every descendant, so how deeply a view is nested in the
      // layout does not matter. Only one view is returned for each id.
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

      id = R.id.imageHead;
      CircleImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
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

      id = R.id.linearTop;
      LinearLayout linearTop = rootView.findViewById(id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearUser;
      LinearLayout linearUser = rootView.findViewById(id);
      if (linearUser == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDelete;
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

      id = R.id.textManWoman;
      TextView textManWoman = rootView.findViewById(id);
      if (textManWoman == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNeedPeople;
      TextView textNeedPeople = rootView.findViewById(id);
      if (textNeedPeople == null) {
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

      id = R.id.textStop;
      TextView textStop = rootView.findViewById(id);
      if (textStop == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Any other root class fails here with
      // ClassCastException, even after all 23 lookups have succeeded.
      return new FragmentJobsDetailBinding((LinearLayout) rootView, appBarLayout, banner, buttonChat,
          buttonEdit, imageCollect, imageHead, imageShare, indicator, linearPeople, linearTop,
          linearUser, recyclerView, textAddress, textDelete, textEndTime, textFactoryName,
          textManWoman, textName, textNeedPeople, textNick, textPrice, textStop, viewLine);
    }
    // getResourceName turns the failing id into package:type/entry form, for example
    // com.rentera.labor:id/textNick when the TextView with that id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the view tree does not match this binding; a partial binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
