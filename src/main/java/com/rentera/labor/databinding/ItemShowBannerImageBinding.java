/*
 * Gives typed access to the image and text views of the item_show_banner_image layout. Both
 * inflate overloads build the layout and pass its root to bind, which looks up each child once by
 * id. A caller that already holds an inflated view can call bind directly and get the same result.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.NiceImageView;
import com.rentera.labor.R;

public final class ItemShowBannerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NiceImageView imageView;

  @NonNull
  public final TextView textContent;

  private ItemShowBannerImageBinding(@NonNull FrameLayout rootView,
      @NonNull NiceImageView imageView, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment turned off lets the inflater derive layout params from it,
    // while the add below is a separate step; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_show_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBannerImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order, so if both views are absent the message names imageView, the
    // first id tried.
    missingId: {
      id = R.id.imageView;
      NiceImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new ItemShowBannerImageBinding((FrameLayout) rootView, imageView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
