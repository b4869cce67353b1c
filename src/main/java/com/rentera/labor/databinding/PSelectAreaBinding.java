/*
 * Gives typed access to the two buttons and the single wheel view of the p_select_area layout.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * child once and returns a binding only when all three are found. A missing child instead ends in
 * an exception that carries its resource name.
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

import com.rentera.labor.R;
import com.pl.wheelview.WheelView;

public final class PSelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final WheelView wheelViewArea;

  private PSelectAreaBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull WheelView wheelViewArea) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.wheelViewArea = wheelViewArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; the optional addView afterwards means parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSelectAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The order is btn1, btn2, wheel_view_area; with btn2 and the wheel both absent, the message
    // names btn2.
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.wheel_view_area;
      WheelView wheelViewArea = rootView.findViewById(id);
      if (wheelViewArea == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PSelectAreaBinding((LinearLayout) rootView, btn1, btn2, wheelViewArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
