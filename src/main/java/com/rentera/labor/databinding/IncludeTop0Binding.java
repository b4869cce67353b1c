/*
 * Wraps the include_top_0 layout so its title-bar views can be reached through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up six child ids in a fixed order and
 * throws on the first one it cannot find. Otherwise it builds the holder, whose fields are final
 * and set only by the private constructor. The root view is stored twice, as rootView and as
 * layoutBar.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.BarView;
import com.rentera.labor.R;

public final class IncludeTop0Binding implements ViewBinding {
  /**
   * This is the same object as layoutBar, because bind casts the single root to ConstraintLayout
   * for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final FrameLayout frameTitleRight;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final ImageView imageTitleRight;

  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final TextView textBarTitle;

  @NonNull
  public final TextView textTitleRight;

  private IncludeTop0Binding(@NonNull ConstraintLayout rootView, @NonNull BarView barView,
      @NonNull FrameLayout frameTitleRight, @NonNull ImageView imageTitleBack,
      @NonNull ImageView imageTitleRight, @NonNull ConstraintLayout layoutBar,
      @NonNull TextView textBarTitle, @NonNull TextView textTitleRight) {
    this.rootView = rootView;
    this.barView = barView;
    this.frameTitleRight = frameTitleRight;
    this.imageTitleBack = imageTitleBack;
    this.imageTitleRight = imageTitleRight;
    this.layoutBar = layoutBar;
    this.textBarTitle = textBarTitle;
    this.textTitleRight = textTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout_ attributes are not resolved
   * against any container and the result stays detached.
   */
  @NonNull
  public static IncludeTop0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater while attachToRoot stays false. The root therefore gets layout
   * params from parent, but the inflater returns the layout root itself, which bind needs, instead
   * of returning parent. Attaching is then done by addView, so parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static IncludeTop0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_top_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTop0Binding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Every null lookup breaks out of this block. The block itself ends in return, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.barView;
      // findViewById searches rootView and its descendants. If a view with this id exists but is
      // not a BarView, the assignment throws ClassCastException instead of breaking out.
      BarView barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.frame_title_right;
      FrameLayout frameTitleRight = rootView.findViewById(id);
      if (frameTitleRight == null) {
        break missingId;
      }

      id = R.id.image_title_back;
      ImageView imageTitleBack = rootView.findViewById(id);
      if (imageTitleBack == null) {
        break missingId;
      }

      id = R.id.image_title_right;
      ImageView imageTitleRight = rootView.findViewById(id);
      if (imageTitleRight == null) {
        break missingId;
      }

      // No lookup is needed here because layoutBar is the root itself. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutBar = (ConstraintLayout) rootView;

      id = R.id.text_bar_title;
      TextView textBarTitle = rootView.findViewById(id);
      if (textBarTitle == null) {
        break missingId;
      }

      id = R.id.text_title_right;
      TextView textTitleRight = rootView.findViewById(id);
      if (textTitleRight == null) {
        break missingId;
      }

      return new IncludeTop0Binding((ConstraintLayout) rootView, barView, frameTitleRight,
          imageTitleBack, imageTitleRight, layoutBar, textBarTitle, textTitleRight);
    }
    // The numeric id is turned into its package:type/entry name for the message, so a missing
    // title text is reported as something like ...:id/text_bar_title rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
