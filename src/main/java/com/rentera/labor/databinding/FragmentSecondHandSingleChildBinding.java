/*
 * Inflates or wraps the fragment_second_hand_single_child layout and exposes its FrameLayout root
 * and three child views as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all three are found. Otherwise it
 * throws, naming the first id that was not found.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSecondHandSingleChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearNull;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so an instance exists only after bind has found every child; the fields can then be
   * read without null checks.
   */
  private FragmentSecondHandSingleChildBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearNull, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.linearNull = linearNull;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHandSingleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandSingleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent,
    // when given, still supplies the root's layout params. Attaching is done by hand below, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_second_hand_single_child, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException; the
    // one-argument overload always passes false with no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandSingleChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearNull;
      LinearLayout linearNull = rootView.findViewById(id);
      if (linearNull == null) {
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

      // The layout's root element must be a FrameLayout, or this cast throws ClassCastException
      // after all three lookups have succeeded.
      return new FragmentSecondHandSingleChildBinding((FrameLayout) rootView, linearNull,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
