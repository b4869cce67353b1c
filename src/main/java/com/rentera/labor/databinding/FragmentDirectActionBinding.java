/*
 * Exposes seven required children of the fragment_direct_action layout: a LinearLayout, a
 * SmartRefreshLayout, four TextViews and a ViewPager, all under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which resolves the IDs in sequence. bind either returns a
 * fully populated binding or throws, naming the missing view. The fields are final and non-null,
 * so callers can use them without checks for as long as the view tree lives.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rentera.labor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDirectActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearPostJobs;

  /**
   * Bound to R.id.refresh_layout_null; the field keeps the ID's name converted to camelCase.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutNull;

  @NonNull
  public final TextView textOngoing;

  @NonNull
  public final TextView textPause;

  @NonNull
  public final TextView textPostJobs;

  @NonNull
  public final TextView textRelease;

  /**
   * This is the androidx ViewPager, so code that sets its adapter works with the PagerAdapter API.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentDirectActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPostJobs, @NonNull SmartRefreshLayout refreshLayoutNull,
      @NonNull TextView textOngoing, @NonNull TextView textPause, @NonNull TextView textPostJobs,
      @NonNull TextView textRelease, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.linearPostJobs = linearPostJobs;
    this.refreshLayoutNull = refreshLayoutNull;
    this.textOngoing = textOngoing;
    this.textPause = textPause;
    this.textPostJobs = textPostJobs;
    this.textRelease = textRelease;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_direct_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in declared order, and each writes id before checking. For example, a
    // layout lacking both textPause and viewPager fails with the name of textPause, the earlier
    // one.
    missingId: {
      id = R.id.linearPostJobs;
      LinearLayout linearPostJobs = rootView.findViewById(id);
      if (linearPostJobs == null) {
        break missingId;
      }

      id = R.id.refresh_layout_null;
      SmartRefreshLayout refreshLayoutNull = rootView.findViewById(id);
      if (refreshLayoutNull == null) {
        break missingId;
      }

      id = R.id.textOngoing;
      TextView textOngoing = rootView.findViewById(id);
      if (textOngoing == null) {
        break missingId;
      }

      id = R.id.textPause;
      TextView textPause = rootView.findViewById(id);
      if (textPause == null) {
        break missingId;
      }

      id = R.id.textPostJobs;
      TextView textPostJobs = rootView.findViewById(id);
      if (textPostJobs == null) {
        break missingId;
      }

      id = R.id.textRelease;
      TextView textRelease = rootView.findViewById(id);
      if (textRelease == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast on rootView assumes a LinearLayout root; any other type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentDirectActionBinding((LinearLayout) rootView, linearPostJobs,
          refreshLayoutNull, textOngoing, textPause, textPostJobs, textRelease, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
