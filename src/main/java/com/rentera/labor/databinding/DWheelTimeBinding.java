/*
 * View binding for the d_wheel_time layout: inflate builds the views, and bind gathers the cancel
 * and confirm text views plus six WheelView columns covering year through second. The lookups run
 * in a fixed order and stop at the first absent view, which bind reports by throwing. The
 * resulting object holds only view references and no time state.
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
import com.pl.wheelview.WheelView;

public final class DWheelTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewSecond;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DWheelTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textConfirm, @NonNull WheelView wheelViewDay,
      @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMinute,
      @NonNull WheelView wheelViewMonth, @NonNull WheelView wheelViewSecond,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewSecond = wheelViewSecond;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DWheelTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DWheelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so a null parent is allowed when it is false.
    View root = inflater.inflate(R.layout.d_wheel_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DWheelTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run cancel, confirm, then the wheels in the order day, hour, minute, month,
      // second, year; for example, a layout missing both month and year reports month.
      id = R.id.textCancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView textConfirm = rootView.findViewById(id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.wheelViewDay;
      WheelView wheelViewDay = rootView.findViewById(id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheelViewHour;
      WheelView wheelViewHour = rootView.findViewById(id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheelViewMinute;
      WheelView wheelViewMinute = rootView.findViewById(id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      id = R.id.wheelViewMonth;
      WheelView wheelViewMonth = rootView.findViewById(id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheelViewSecond;
      WheelView wheelViewSecond = rootView.findViewById(id);
      if (wheelViewSecond == null) {
        break missingId;
      }

      id = R.id.wheelViewYear;
      WheelView wheelViewYear = rootView.findViewById(id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type makes this throw
      // ClassCastException.
      return new DWheelTimeBinding((LinearLayout) rootView, textCancel, textConfirm, wheelViewDay,
          wheelViewHour, wheelViewMinute, wheelViewMonth, wheelViewSecond, wheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
