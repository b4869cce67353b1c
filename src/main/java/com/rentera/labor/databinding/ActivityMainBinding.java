/*
 * View binding for activity_main: inflate builds the view tree, and bind fetches the button and
 * text view by id and stores them, with the root, in a new instance. Callers reach the views
 * through the public fields and the layout root through getRoot. bind throws rather than return a
 * binding that holds null views.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.FLCompatButton;
import com.rentera.labor.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FLCompatButton buttonHello;

  @NonNull
  public final TextView textNihao;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FLCompatButton buttonHello, @NonNull TextView textNihao) {
    this.rootView = rootView;
    this.buttonHello = buttonHello;
    this.textNihao = textNihao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params; attaching is done by hand below so that
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a failed lookup leaves the right id for the
      // error message.
      id = R.id.buttonHello;
      FLCompatButton buttonHello = rootView.findViewById(id);
      if (buttonHello == null) {
        break missingId;
      }

      id = R.id.text_nihao;
      TextView textNihao = rootView.findViewById(id);
      if (textNihao == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, buttonHello, textNihao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
