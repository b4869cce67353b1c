/*
 * Binds the dialog_send_single layout to twelve typed view references plus its root LinearLayout.
 * The references are a submit button, three EditText fields (editMan, editTotal, editWoman), three
 * LinearLayouts and five TextViews. inflate creates the tree from the layout resource and
 * delegates to bind. bind searches the tree in a fixed order and stops at the first absent ID.
 * Because every field is final and filled only through the private constructor, a binding that
 * exists always holds all twelve views.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class DialogSendSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editMan;

  @NonNull
  public final EditText editTotal;

  @NonNull
  public final EditText editWoman;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStop;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTip;

  /**
   * Private, so bind is the only way to build an instance. That keeps the rule that no field is
   * ever null.
   */
  private DialogSendSingleBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editMan, @NonNull EditText editTotal, @NonNull EditText editWoman,
      @NonNull LinearLayout layoutParent, @NonNull LinearLayout linearDate,
      @NonNull LinearLayout linearPrice, @NonNull TextView textDelete, @NonNull TextView textPrice,
      @NonNull TextView textStop, @NonNull TextView textTime, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editMan = editMan;
    this.editTotal = editTotal;
    this.editWoman = editWoman;
    this.layoutParent = layoutParent;
    this.linearDate = linearDate;
    this.linearPrice = linearPrice;
    this.textDelete = textDelete;
    this.textPrice = textPrice;
    this.textStop = textStop;
    this.textTime = textTime;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received. Every other field was found by searching this view's tree,
    // so it contains all of them.
    return rootView;
  }

  @NonNull
  public static DialogSendSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's top view itself. That is the view
    // bind needs, because it casts the root to LinearLayout and searches beneath it.
    View root = inflater.inflate(R.layout.dialog_send_single, parent, false);
    if (attachToParent) {
      // parent is only used here when attachToParent is true, and it must then be non-null or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSingleBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break, the message below names
    // that view. With editTotal missing, for example, the search ends there and the nine later IDs
    // are never looked up.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = (Button) rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editMan;
      // The EditText casts fail with a ClassCastException if the layout declares these IDs on a
      // plain TextView or another type.
      EditText editMan = (EditText) rootView.findViewById(id);
      if (editMan == null) {
        break missingId;
      }

      id = R.id.editTotal;
      EditText editTotal = (EditText) rootView.findViewById(id);
      if (editTotal == null) {
        break missingId;
      }

      id = R.id.editWoman;
      EditText editWoman = (EditText) rootView.findViewById(id);
      if (editWoman == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.linearDate;
      LinearLayout linearDate = (LinearLayout) rootView.findViewById(id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.linearPrice;
      LinearLayout linearPrice = (LinearLayout) rootView.findViewById(id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = (TextView) rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = (TextView) rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textStop;
      TextView textStop = (TextView) rootView.findViewById(id);
      if (textStop == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = (TextView) rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order. Swapping two
      // views of the same type, such as textStop and textTime, would still compile but would wire
      // the fields to the wrong widgets.
      return new DialogSendSingleBinding((LinearLayout) rootView, buttonSubmit, editMan, editTotal,
          editWoman, layoutParent, linearDate, linearPrice, textDelete, textPrice, textStop,
          textTime, textTip);
    }
    // Resolves the failing numeric ID to its resource name for a readable message, then throws a
    // NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
