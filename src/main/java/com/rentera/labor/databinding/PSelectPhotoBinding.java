/*
 * Gives typed access to the three text views of the p_select_photo layout. The inflate overloads
 * produce the view tree, and bind turns any inflated root into a binding. bind locates textAlbum,
 * textCancel and textTake by id and refuses to build a binding with any of them absent. The root
 * must be a FrameLayout.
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

import com.rentera.labor.R;

public final class PSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTake;

  private PSelectPhotoBinding(@NonNull FrameLayout rootView, @NonNull TextView textAlbum,
      @NonNull TextView textCancel, @NonNull TextView textTake) {
    this.rootView = rootView;
    this.textAlbum = textAlbum;
    this.textCancel = textCancel;
    this.textTake = textTake;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater without attaching lets the root get matching layout params;
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.p_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSelectPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Checks textAlbum, textCancel and textTake in turn; the first null one stops the search and
    // becomes the reported id.
    missingId: {
      id = R.id.textAlbum;
      TextView textAlbum = rootView.findViewById(id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textTake;
      TextView textTake = rootView.findViewById(id);
      if (textTake == null) {
        break missingId;
      }

      // Any root other than a FrameLayout makes this cast throw ClassCastException.
      return new PSelectPhotoBinding((FrameLayout) rootView, textAlbum, textCancel, textTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
