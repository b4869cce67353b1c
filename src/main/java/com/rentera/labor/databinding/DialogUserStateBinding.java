/*
 * Binds the dialog_user_state layout to its root LinearLayout and five views: two FrameLayouts
 * (frameQrcode and layoutParent), the ImageView imageServer, the LinearLayout linearPhone and the
 * TextView textTip. inflate creates the view tree from the layout resource and passes it on to
 * bind. bind searches for each ID in turn and stops with an exception at the first one missing.
 * The root and layoutParent have different declared types here, so the casts depend on the layout
 * keeping those exact classes.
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

import com.rentera.labor.R;

public final class DialogUserStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameQrcode;

  @NonNull
  public final ImageView imageServer;

  /**
   * Declared as a FrameLayout, unlike the LinearLayout root. bind's cast throws a
   * ClassCastException if the view with this ID is of another type.
   */
  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final TextView textTip;

  private DialogUserStateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameQrcode,
      @NonNull ImageView imageServer, @NonNull FrameLayout layoutParent,
      @NonNull LinearLayout linearPhone, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.frameQrcode = frameQrcode;
    this.imageServer = imageServer;
    this.layoutParent = layoutParent;
    this.linearPhone = linearPhone;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the root returned is the layout's top view and
    // not parent.
    View root = inflater.inflate(R.layout.dialog_user_state, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserStateBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup, so the error path reports exactly the view that was
    // not found. With imageServer missing, the message names imageServer, and layoutParent,
    // linearPhone and textTip are not searched.
    int id;
    missingId: {
      id = R.id.frameQrcode;
      FrameLayout frameQrcode = (FrameLayout) rootView.findViewById(id);
      if (frameQrcode == null) {
        break missingId;
      }

      id = R.id.imageServer;
      ImageView imageServer = (ImageView) rootView.findViewById(id);
      if (imageServer == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      FrameLayout layoutParent = (FrameLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.linearPhone;
      LinearLayout linearPhone = (LinearLayout) rootView.findViewById(id);
      if (linearPhone == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, independently of the FrameLayout cast applied to
      // layoutParent.
      return new DialogUserStateBinding((LinearLayout) rootView, frameQrcode, imageServer,
          layoutParent, linearPhone, textTip);
    }
    // Converts the numeric ID to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
