/*
 * Gives typed access to three LinearLayout children of the pop_share layout, each exposed as its
 * own field. bind is called directly or from either inflate overload. It resolves the children in
 * declaration order and returns a binding only when all three exist; otherwise it throws with the
 * first missing id.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class PopShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearQQ;

  @NonNull
  public final LinearLayout linearWeChat;

  @NonNull
  public final LinearLayout linearWeChatCircle;

  private PopShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearQQ,
      @NonNull LinearLayout linearWeChat, @NonNull LinearLayout linearWeChatCircle) {
    this.rootView = rootView;
    this.linearQQ = linearQQ;
    this.linearWeChat = linearWeChat;
    this.linearWeChatCircle = linearWeChatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for it without adding it; the
    // addView below runs only when asked and then needs parent non-null.
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The first absent child ends the search: if the second and third are both missing, the
    // message names only the second.
    missingId: {
      id = R.id.linearQQ;
      LinearLayout linearQQ = rootView.findViewById(id);
      if (linearQQ == null) {
        break missingId;
      }

      id = R.id.linearWeChat;
      LinearLayout linearWeChat = rootView.findViewById(id);
      if (linearWeChat == null) {
        break missingId;
      }

      id = R.id.linearWeChatCircle;
      LinearLayout linearWeChatCircle = rootView.findViewById(id);
      if (linearWeChatCircle == null) {
        break missingId;
      }

      // The root and its three children are all LinearLayouts; a root of any other type makes this
      // cast throw ClassCastException.
      return new PopShareBinding((LinearLayout) rootView, linearQQ, linearWeChat,
          linearWeChatCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
