/*
 * Wraps the include_top_1 layout in the same way as the include_top_0 holder, with one more text
 * view, textReadNumber. Both inflate overloads pass the inflated root to bind, which can also wrap
 * a root inflated elsewhere. bind checks seven required child ids one after another and builds the
 * holder only if all of them are found. The root ConstraintLayout is exposed both by getRoot and
 * as the layoutBar field.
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

public final class IncludeTop1Binding implements ViewBinding {
  /**
   * This points to the same instance as layoutBar. Both are filled from the one rootView cast in
   * bind.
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

  /**
   * This is looked up by the camel-case id textReadNumber, unlike its neighbours, which use
   * snake-case ids such as text_bar_title.
   */
  @NonNull
  public final TextView textReadNumber;

  @NonNull
  public final TextView textTitleRight;

  private IncludeTop1Binding(@NonNull ConstraintLayout rootView, @NonNull BarView barView,
      @NonNull FrameLayout frameTitleRight, @NonNull ImageView imageTitleBack,
      @NonNull ImageView imageTitleRight, @NonNull ConstraintLayout layoutBar,
      @NonNull TextView textBarTitle, @NonNull TextView textReadNumber,
      @NonNull TextView textTitleRight) {
    this.rootView = rootView;
    this.barView = barView;
    this.frameTitleRight = frameTitleRight;
    this.imageTitleBack = imageTitleBack;
    this.imageTitleRight = imageTitleRight;
    this.layoutBar = layoutBar;
    this.textBarTitle = textBarTitle;
    this.textReadNumber = textReadNumber;
    this.textTitleRight = textTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without container layout params and is never attached
   * to anything.
   */
  @NonNull
  public static IncludeTop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's own root rather than
   * parent, so bind receives the right view. addView then performs the attachment, which means
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static IncludeTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_top_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTop1Binding bind(@NonNull View rootView) {
    // This variable is reassigned before each lookup, so it still holds the failing id when
    // control leaves the labelled block.
    int id;
    // Views are checked in the order of the fields. If several are absent, only the first missing
    // one in this order appears in the exception.
    missingId: {
      id = R.id.barView;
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

      // The root doubles as layoutBar, so no id is searched for. A root that is not a
      // ConstraintLayout makes this cast throw.
      ConstraintLayout layoutBar = (ConstraintLayout) rootView;

      id = R.id.text_bar_title;
      TextView textBarTitle = rootView.findViewById(id);
      if (textBarTitle == null) {
        break missingId;
      }

      // A view found under this id but of a class other than TextView causes a ClassCastException
      // at this assignment.
      id = R.id.textReadNumber;
      TextView textReadNumber = rootView.findViewById(id);
      if (textReadNumber == null) {
        break missingId;
      }

      id = R.id.text_title_right;
      TextView textTitleRight = rootView.findViewById(id);
      if (textTitleRight == null) {
        break missingId;
      }

      return new IncludeTop1Binding((ConstraintLayout) rootView, barView, frameTitleRight,
          imageTitleBack, imageTitleRight, layoutBar, textBarTitle, textReadNumber,
          textTitleRight);
    }
    // This line is reached only through a break. The id is resolved to its resource name so the
    // NullPointerException message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
