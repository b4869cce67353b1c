/*
 * Gives typed access to the fragment_jobs_label layout: a LinearLayout root holding a Button, four
 * RecyclerViews and two TextViews. inflate creates the tree and passes it to bind, which resolves
 * all seven views by id in field order. The private constructor runs only after every lookup has
 * succeeded, so each public final field is non-null for the binding's lifetime.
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

public final class FragmentJobsLabelBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Each of the four RecyclerViews has its own id and field, so each one is bound to a distinct
   * view.
   */
  @NonNull
  public final RecyclerView recyclerViewOther;

  @NonNull
  public final RecyclerView recyclerViewRoomAndBoard;

  @NonNull
  public final RecyclerView recyclerViewSex;

  @NonNull
  public final RecyclerView recyclerViewShift;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textClear;

  /**
   * Arguments arrive in the same order bind looks them up. No checks are made here.
   */
  private FragmentJobsLabelBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull RecyclerView recyclerViewOther, @NonNull RecyclerView recyclerViewRoomAndBoard,
      @NonNull RecyclerView recyclerViewSex, @NonNull RecyclerView recyclerViewShift,
      @NonNull TextView textAdd, @NonNull TextView textClear) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.recyclerViewOther = recyclerViewOther;
    this.recyclerViewRoomAndBoard = recyclerViewRoomAndBoard;
    this.recyclerViewSex = recyclerViewSex;
    this.recyclerViewShift = recyclerViewShift;
    this.textAdd = textAdd;
    this.textClear = textClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unused until the caller adds the view to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, so attach is false here and addView
    // is done below instead, which keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_jobs_label, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // The assignment casts findViewById's result, so a view with this id that is not a Button
      // throws ClassCastException.
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerViewOther;
      RecyclerView recyclerViewOther = rootView.findViewById(id);
      if (recyclerViewOther == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoomAndBoard;
      RecyclerView recyclerViewRoomAndBoard = rootView.findViewById(id);
      if (recyclerViewRoomAndBoard == null) {
        break missingId;
      }

      id = R.id.recyclerViewSex;
      RecyclerView recyclerViewSex = rootView.findViewById(id);
      if (recyclerViewSex == null) {
        break missingId;
      }

      id = R.id.recyclerViewShift;
      RecyclerView recyclerViewShift = rootView.findViewById(id);
      if (recyclerViewShift == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = rootView.findViewById(id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.textClear;
      TextView textClear = rootView.findViewById(id);
      if (textClear == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new FragmentJobsLabelBinding((LinearLayout) rootView, buttonSubmit, recyclerViewOther,
          recyclerViewRoomAndBoard, recyclerViewSex, recyclerViewShift, textAdd, textClear);
    }
    // The message names the first missing id in lookup order: with no recyclerViewSex present, it
    // reads com.rentera.labor:id/recyclerViewSex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
