/*
 * Gives typed access to the item_message_apply_card layout. Its LinearLayout root also serves as
 * layoutItem, and it holds a TextViewBottomLine for textApply plus two text views. bind checks the
 * three looked-up children in order and throws, naming the first one absent, so each public field
 * is non-null once a binding exists.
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

import com.rentera.base.widget.TextViewBottomLine;
import com.rentera.labor.R;

public final class ItemMessageApplyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), since bind assigns the root to it directly.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextViewBottomLine textApply;

  @NonNull
  public final TextView textApplySuccess;

  @NonNull
  public final TextView textTip;

  private ItemMessageApplyCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextViewBottomLine textApply,
      @NonNull TextView textApplySuccess, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textApply = textApply;
    this.textApplySuccess = textApplySuccess;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageApplyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageApplyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params; the item is attached by hand so bind always gets the
    // item root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_apply_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageApplyCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup here: the root itself is layoutItem, so this step cannot report a missing id,
      // and only a root that is not a LinearLayout can stop it, with a ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      // The generic findViewById casts to TextViewBottomLine, so a view with this id of another
      // type throws ClassCastException.
      TextViewBottomLine textApply = rootView.findViewById(R.id.textApply);
      if (textApply == null) {
        id = R.id.textApply;
        break missingId;
      }
      TextView textApplySuccess = rootView.findViewById(R.id.textApplySuccess);
      if (textApplySuccess == null) {
        id = R.id.textApplySuccess;
        break missingId;
      }
      TextView textTip = rootView.findViewById(R.id.textTip);
      if (textTip == null) {
        id = R.id.textTip;
        break missingId;
      }
      return new ItemMessageApplyCardBinding((LinearLayout) rootView, layoutItem, textApply,
          textApplySuccess, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
