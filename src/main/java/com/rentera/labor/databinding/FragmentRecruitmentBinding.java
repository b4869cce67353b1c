/*
 * Binds the fragment_recruitment layout, a FrameLayout root holding a LinearLayout, a
 * RenteraRecyclerView and a SmartRefreshLayout, to typed fields. The inflate methods pass the
 * inflated root to bind. bind looks up the three children in a fixed order and throws at the first
 * one that is missing.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.recycler.RenteraRecyclerView;
import com.rentera.labor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecruitmentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's outermost element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearNull;

  @NonNull
  public final RenteraRecyclerView recyclerView;

  /**
   * Filled from R.id.refresh_layout, not from an id matching the field name. Renaming either side
   * means updating this mapping in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRecruitmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearNull, @NonNull RenteraRecyclerView recyclerView,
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
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated FrameLayout itself. Attaching, when asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.linearNull;
      LinearLayout linearNull = (LinearLayout) rootView.findViewById(id);
      if (linearNull == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Needs a RenteraRecyclerView under this id. Any other class makes the cast throw
      // ClassCastException.
      RenteraRecyclerView recyclerView = (RenteraRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Because the id name differs from the field name, the exception text for a missing view
      // shows refresh_layout and not refreshLayout.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentRecruitmentBinding((FrameLayout) rootView, linearNull, recyclerView,
          refreshLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
