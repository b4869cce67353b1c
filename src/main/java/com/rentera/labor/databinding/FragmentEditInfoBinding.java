/*
 * Binds the fragment_edit_info layout: a Button, a CircleImageView from the shared base widget
 * module and a LinearLayout named linearHead, all under a LinearLayout root. inflate builds the
 * tree, and bind resolves the three IDs, returning a binding only when all of them exist.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;

public final class FragmentEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  /**
   * The assignment in bind casts the found view to CircleImageView, so the layout must declare
   * this class, or a subclass of it, under R.id.imageHead.
   */
  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final LinearLayout linearHead;

  private FragmentEditInfoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull CircleImageView imageHead, @NonNull LinearLayout linearHead) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.imageHead = imageHead;
    this.linearHead = linearHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If imageHead is missing, id still holds R.id.imageHead at the break, so the message names it
    // even when linearHead is also absent.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.imageHead;
      CircleImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.linearHead;
      LinearLayout linearHead = rootView.findViewById(id);
      if (linearHead == null) {
        break missingId;
      }

      return new FragmentEditInfoBinding((LinearLayout) rootView, buttonSubmit, imageHead,
          linearHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
