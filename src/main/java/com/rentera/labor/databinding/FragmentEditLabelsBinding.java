/*
 * Binds the fragment_edit_labels layout, a LinearLayout root holding a RecyclerView and a Button.
 * inflate builds and binds in one step, while bind alone wraps an existing tree. Both throw if
 * either view is missing, so any returned binding holds both views.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class FragmentEditLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEditLabelsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below does, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLabelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // buttonSubmit is checked before recyclerView, so when both are absent the thrown message
    // names buttonSubmit, the first failure.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // here.
      return new FragmentEditLabelsBinding((LinearLayout) rootView, buttonSubmit, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
