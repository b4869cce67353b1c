/*
 * Gives typed access to the fragment_jobs_labels layout: a LinearLayout root with a Button, a
 * RecyclerView, two TextViews and a TextViewBottomLine. inflate produces the tree and passes it to
 * bind. bind looks up each of the five ids in order and constructs the binding only if none is
 * missing; otherwise it throws NullPointerException naming the first missing id.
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

import com.rentera.base.widget.TextViewBottomLine;
import com.rentera.labor.R;

public final class FragmentJobsLabelsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textClear;

  /**
   * The view with id textEdit must be a TextViewBottomLine or a subclass, because bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final TextViewBottomLine textEdit;

  /**
   * Called only from bind, once all five views are known to be non-null.
   */
  private FragmentJobsLabelsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAdd, @NonNull TextView textClear,
      @NonNull TextViewBottomLine textEdit) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.recyclerView = recyclerView;
    this.textAdd = textAdd;
    this.textClear = textClear;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is handled separately, so the root
    // view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_jobs_labels, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsLabelsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // Searches rootView and its descendants. Ids shared with other layouts, such as
      // recyclerView, only match views inside this tree.
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.textEdit;
      TextViewBottomLine textEdit = rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentJobsLabelsBinding((LinearLayout) rootView, buttonSubmit, recyclerView,
          textAdd, textClear, textEdit);
    }
    // id holds the first lookup that failed, so the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
