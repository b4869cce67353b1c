/*
 * View binding for activity_start: inflate creates the layout, and bind collects five child views
 * (a background image, an agreement row and three text views) into one object with final fields.
 * bind stops at the first absent view, so the order of lookups decides which missing view is
 * reported. getRoot returns the ConstraintLayout that the layout itself defines.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final LinearLayout linearAgreement;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textDesc;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBg,
      @NonNull LinearLayout linearAgreement, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.linearAgreement = linearAgreement;
    this.text1 = text1;
    this.text2 = text2;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to the parent only when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if text_1 is absent, id holds R.id.text_1 when the break happens, so the
      // exception names text_1 and text_2 and text_desc are never checked.
      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.linear_agreement;
      LinearLayout linearAgreement = rootView.findViewById(id);
      if (linearAgreement == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout; any other root type would
      // throw ClassCastException.
      return new ActivityStartBinding((ConstraintLayout) rootView, imageBg, linearAgreement, text1,
          text2, textDesc);
    }
    // getResourceName maps the int id back to a name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
