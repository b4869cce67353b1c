/*
 * Gives typed access to three text views and six wheel views of the p_wheel_time layout. Either
 * inflate overload builds the tree and hands its root to bind. bind resolves all nine children by
 * id before it constructs the binding, so no field of a returned binding is null. Later access is
 * just a read of the final fields, with getRoot returning the stored LinearLayout.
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

public final class PWheelTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAllTime;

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
   * The wheel parameters follow alphabetical order (Day, Hour, Minute, Month, Second, Year), not
   * calendar order, and bind passes its arguments in exactly this order.
   */
  private PWheelTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView textAllTime,
      @NonNull TextView textCancel, @NonNull TextView textConfirm,
      @NonNull WheelView wheelViewDay, @NonNull WheelView wheelViewHour,
      @NonNull WheelView wheelViewMinute, @NonNull WheelView wheelViewMonth,
      @NonNull WheelView wheelViewSecond, @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.textAllTime = textAllTime;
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
  public static PWheelTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PWheelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params here; attaching is left to the check
    // below, which calls addView and so needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p_wheel_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PWheelTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups follow the field order, from textAllTime through wheelViewYear. If wheelViewMonth
    // and wheelViewYear are both absent, the break at wheelViewMonth leaves id set to
    // R.id.wheelViewMonth, and only that id is reported.
    missingId: {
      id = R.id.textAllTime;
      TextView textAllTime = rootView.findViewById(id);
      if (textAllTime == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout or the cast throws ClassCastException; arguments are
      // positional, so two swapped wheel arguments would still compile but store the wrong views.
      return new PWheelTimeBinding((LinearLayout) rootView, textAllTime, textCancel, textConfirm,
          wheelViewDay, wheelViewHour, wheelViewMinute, wheelViewMonth, wheelViewSecond,
          wheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
