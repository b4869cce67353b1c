/*
 * Inflates or wraps fragment_services_home_page and exposes nine child views of its LinearLayout
 * root: a CircleImageView, an ImageView, a RecyclerView, a SmartRefreshLayout and five TextViews.
 * Both inflate overloads build the root view and hand it to bind. bind checks the ids one by one
 * in declaration order, stops at the first missing one and reports it by resource name. A binding
 * object is only created when every lookup succeeds, so all public fields are non-null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentServicesHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's CircleImageView, so the view with id imageHead must be that class or a
   * subclass. findViewById returns whatever type the variable in bind asks for, and a different
   * widget there throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textAttention;

  @NonNull
  public final TextView textCollect;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textReleaseJob;

  /**
   * Reached only from bind, after all nine lookups have returned views.
   */
  private FragmentServicesHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageHead, @NonNull ImageView imageTitleBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textAttention, @NonNull TextView textCollect, @NonNull TextView textFans,
      @NonNull TextView textNick, @NonNull TextView textReleaseJob) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageTitleBack = imageTitleBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textAttention = textAttention;
    this.textCollect = textCollect;
    this.textFans = textFans;
    this.textNick = textNick;
    this.textReleaseJob = textReleaseJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value; parent only contributes layout
    // params until it is attached below.
    View root = inflater.inflate(R.layout.fragment_services_home_page, parent, false);
    // Requires a non-null parent whenever attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in this order: imageHead, image_title_back, recyclerView, refresh_layout,
      // textAttention, textCollect, textFans, textNick, textReleaseJob. Example: if textFans and
      // textNick are both absent, id holds textFans when the block is left, so only textFans is
      // reported.
      id = R.id.imageHead;
      CircleImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_title_back;
      ImageView imageTitleBack = rootView.findViewById(id);
      if (imageTitleBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textAttention;
      TextView textAttention = rootView.findViewById(id);
      if (textAttention == null) {
        break missingId;
      }

      id = R.id.textCollect;
      TextView textCollect = rootView.findViewById(id);
      if (textCollect == null) {
        break missingId;
      }

      id = R.id.textFans;
      TextView textFans = rootView.findViewById(id);
      if (textFans == null) {
        break missingId;
      }

      id = R.id.textNick;
      TextView textNick = rootView.findViewById(id);
      if (textNick == null) {
        break missingId;
      }

      id = R.id.textReleaseJob;
      TextView textReleaseJob = rootView.findViewById(id);
      if (textReleaseJob == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout for this cast to succeed.
      return new FragmentServicesHomePageBinding((LinearLayout) rootView, imageHead, imageTitleBack,
          recyclerView, refreshLayout, textAttention, textCollect, textFans, textNick,
          textReleaseJob);
    }
    // getResourceName gives the full "package:type/entry" form, so the message carries the entry
    // name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
