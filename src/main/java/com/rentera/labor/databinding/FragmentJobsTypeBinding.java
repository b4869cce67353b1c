/*
 * Gives typed access to the fragment_jobs_type layout: a LinearLayout root with a Button, a
 * RecyclerView and a TextView. inflate builds the tree and hands it to bind, which finds all three
 * views by id before it calls the private constructor. A missing view stops binding with a
 * NullPointerException instead of producing a partial instance.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class FragmentJobsTypeBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textClear;

  private FragmentJobsTypeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull RecyclerView recyclerView, @NonNull TextView textClear) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.recyclerView = recyclerView;
    this.textClear = textClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes do not become LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; attaching happens below, so the value returned here
    // is the inflated root.
    View root = inflater.inflate(R.layout.fragment_jobs_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // Lookups run in field order, and the first missing view ends the block before later ones
      // are searched.
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textClear;
      TextView textClear = rootView.findViewById(id);
      if (textClear == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentJobsTypeBinding((LinearLayout) rootView, buttonSubmit, recyclerView,
          textClear);
    }
    // For a layout lacking textClear, this yields com.rentera.labor:id/textClear for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
