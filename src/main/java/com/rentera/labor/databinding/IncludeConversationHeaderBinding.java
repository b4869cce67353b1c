/*
 * Inflates or wraps include_conversation_header and exposes a LinearLayout and two TextViews found
 * under its LinearLayout root. Both inflate overloads pass the root to bind. bind searches for the
 * three ids in a fixed order and returns a binding only when all are present. Otherwise it throws,
 * naming the first absent id.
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

import com.rentera.labor.R;

public final class IncludeConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final TextView textSystemTime;

  @NonNull
  public final TextView textSystemTitle;

  /**
   * Private, so instances come only from bind with all three fields already non-null.
   */
  private IncludeConversationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMessage, @NonNull TextView textSystemTime,
      @NonNull TextView textSystemTitle) {
    this.rootView = rootView;
    this.layoutMessage = layoutMessage;
    this.textSystemTime = textSystemTime;
    this.textSystemTitle = textSystemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result; parent, if given, only supplies layout params
    // until attached below.
    View root = inflater.inflate(R.layout.include_conversation_header, parent, false);
    // A null parent with attachToParent true fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConversationHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is layoutMessage, textSystemTime, textSystemTitle. A layout missing both text views
      // is reported as missing textSystemTime.
      id = R.id.layoutMessage;
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.textSystemTime;
      TextView textSystemTime = rootView.findViewById(id);
      if (textSystemTime == null) {
        break missingId;
      }

      id = R.id.textSystemTitle;
      TextView textSystemTitle = rootView.findViewById(id);
      if (textSystemTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new IncludeConversationHeaderBinding((LinearLayout) rootView, layoutMessage,
          textSystemTime, textSystemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
