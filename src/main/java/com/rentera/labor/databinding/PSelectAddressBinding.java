/*
 * Gives typed access to the two buttons and three wheel views of the p_select_address layout. The
 * inflate overloads create the view tree and delegate to bind. bind resolves btn1, btn2, then the
 * area, city and province wheels, in that order. It builds a binding only if all five are found,
 * and otherwise throws with the first absent id.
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

public final class PSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final WheelView wheelViewArea;

  @NonNull
  public final WheelView wheelViewCity;

  @NonNull
  public final WheelView wheelViewProvince;

  private PSelectAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull WheelView wheelViewArea, @NonNull WheelView wheelViewCity,
      @NonNull WheelView wheelViewProvince) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.wheelViewArea = wheelViewArea;
    this.wheelViewCity = wheelViewCity;
    this.wheelViewProvince = wheelViewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater build layout params for that parent;
    // attachToParent set to true with a null parent would reach addView on null.
    View root = inflater.inflate(R.layout.p_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PSelectAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The ids differ in style from the field names: wheelViewArea is found through
    // wheel_view_area, so a missing area wheel is reported as a name ending in id/wheel_view_area.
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

      id = R.id.wheel_view_city;
      WheelView wheelViewCity = rootView.findViewById(id);
      if (wheelViewCity == null) {
        break missingId;
      }

      id = R.id.wheel_view_province;
      WheelView wheelViewProvince = rootView.findViewById(id);
      if (wheelViewProvince == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new PSelectAddressBinding((LinearLayout) rootView, btn1, btn2, wheelViewArea,
          wheelViewCity, wheelViewProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
