/*
 * Gives typed access to the cover image, the item container and the three text views of the
 * item_system_message layout. Both inflate overloads lead into bind, which resolves all five
 * children by id before it builds the binding. A returned binding therefore never holds a null
 * field, and getRoot just hands back the stored root.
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

import com.rentera.base.widget.radius.NiceImageView;
import com.rentera.labor.R;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView imageCover;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private ItemSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView imageCover, @NonNull LinearLayout layoutItem,
      @NonNull TextView textContent, @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.layoutItem = layoutItem;
    this.textContent = textContent;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params that suit that parent; the
    // explicit addView afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Only the first absent view is reported: if textTime and textTitle are both missing, the
    // break happens at textTime, so the message names that id alone.
    missingId: {
      id = R.id.imageCover;
      NiceImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException; layoutItem
      // is a separate child found by its own id.
      return new ItemSystemMessageBinding((LinearLayout) rootView, imageCover, layoutItem,
          textContent, textTime, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
