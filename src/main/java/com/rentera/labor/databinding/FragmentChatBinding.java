/*
 * Gives typed access to nine child views of the fragment_chat layout under its LinearLayout root:
 * a BarView from the shared base widget module, two FrameLayouts, three ImageViews and three
 * TextViews. inflate creates the tree and defers to bind, which resolves every view by ID in one
 * pass and builds the binding only once all nine are found. Code using it reads the public fields
 * and places getRoot in the fragment.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.BarView;
import com.rentera.labor.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is cast to BarView when it is assigned in bind, so a different
   * view class under R.id.barView throws ClassCastException.
   */
  @NonNull
  public final BarView barView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameTitleRight;

  @NonNull
  public final ImageView imageReport;

  @NonNull
  public final ImageView imageTitleBack;

  @NonNull
  public final ImageView imageTitleRight;

  @NonNull
  public final TextView textBarTitle;

  @NonNull
  public final TextView textReadNumber;

  @NonNull
  public final TextView textTitleRight;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull BarView barView,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameTitleRight,
      @NonNull ImageView imageReport, @NonNull ImageView imageTitleBack,
      @NonNull ImageView imageTitleRight, @NonNull TextView textBarTitle,
      @NonNull TextView textReadNumber, @NonNull TextView textTitleRight) {
    this.rootView = rootView;
    this.barView = barView;
    this.frameContent = frameContent;
    this.frameTitleRight = frameTitleRight;
    this.imageReport = imageReport;
    this.imageTitleBack = imageTitleBack;
    this.imageTitleRight = imageTitleRight;
    this.textBarTitle = textBarTitle;
    this.textReadNumber = textReadNumber;
    this.textTitleRight = textTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The manual
    // addView afterwards is what attaches the root, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one overwrites id first. The first null breaks out with
    // id still set, so only the earliest missing view is reported even if several are absent.
    missingId: {
      id = R.id.barView;
      BarView barView = rootView.findViewById(id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      // This and the other snake_case IDs come from the layout XML, while the field is camelCase.
      // Renaming the XML id removes the R.id constant this line uses.
      id = R.id.frame_title_right;
      FrameLayout frameTitleRight = rootView.findViewById(id);
      if (frameTitleRight == null) {
        break missingId;
      }

      id = R.id.imageReport;
      ImageView imageReport = rootView.findViewById(id);
      if (imageReport == null) {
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

      id = R.id.text_bar_title;
      TextView textBarTitle = rootView.findViewById(id);
      if (textBarTitle == null) {
        break missingId;
      }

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

      return new FragmentChatBinding((LinearLayout) rootView, barView, frameContent,
          frameTitleRight, imageReport, imageTitleBack, imageTitleRight, textBarTitle,
          textReadNumber, textTitleRight);
    }
    // For example, if text_bar_title is missing, the exception text ends with the resource name of
    // R.id.text_bar_title, in the form package:id/text_bar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
