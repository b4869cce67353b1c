/*
 * Gives typed access to the fragment_hot_recommend layout: a LinearLayout root with four children,
 * which are a LinearLayout, a RecyclerView and two TextViews. Both inflate overloads build the
 * view tree and pass it to bind. bind looks each child up by id and calls the private constructor
 * only after all four are found, so an instance never holds a null field. Callers read the public
 * final fields and place getRoot on screen.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

/**
 * @description：热门推荐
 */
public final class FragmentHotRecommendBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind casts the view it
   * receives, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearHot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textHot;

  @NonNull
  public final TextView textHotPrice;

  private FragmentHotRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearHot, @NonNull RecyclerView recyclerView,
      @NonNull TextView textHot, @NonNull TextView textHotPrice) {
    this.rootView = rootView;
    this.linearHot = linearHot;
    this.recyclerView = recyclerView;
    this.textHot = textHot;
    this.textHotPrice = textHotPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply LayoutParams
    // for the root, while the returned view is still the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hot_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.linearHot;
      LinearLayout linearHot = rootView.findViewById(id);
      if (linearHot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textHot;
      TextView textHot = rootView.findViewById(id);
      if (textHot == null) {
        break missingId;
      }

      id = R.id.textHotPrice;
      TextView textHotPrice = rootView.findViewById(id);
      if (textHotPrice == null) {
        break missingId;
      }

      return new FragmentHotRecommendBinding((LinearLayout) rootView, linearHot, recyclerView,
          textHot, textHotPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
