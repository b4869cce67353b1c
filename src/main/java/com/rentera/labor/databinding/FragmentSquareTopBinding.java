/*
 * Inflates or wraps fragment_square_top and exposes a LinearLayout, a RecyclerView and two
 * TextViews from beneath its LinearLayout root. Each inflate overload builds the root and passes
 * it to bind. bind resolves the children by id in a fixed sequence and builds a binding only once
 * all four are found. Otherwise it throws, naming the first absent id.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class FragmentSquareTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSquare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSquare;

  @NonNull
  public final TextView textTopPrice;

  /**
   * Private, so each instance comes from bind with every field already resolved to a non-null
   * view.
   */
  private FragmentSquareTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSquare, @NonNull RecyclerView recyclerView,
      @NonNull TextView textSquare, @NonNull TextView textTopPrice) {
    this.rootView = rootView;
    this.linearSquare = linearSquare;
    this.recyclerView = recyclerView;
    this.textSquare = textSquare;
    this.textTopPrice = textTopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root and not parent, while still taking layout params
    // from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_square_top, parent, false);
    // Calling with attachToParent true and no parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Sequence is linearSquare, recyclerView, textSquare, textTopPrice, so with textSquare and
      // textTopPrice both absent, only textSquare appears in the message.
      id = R.id.linearSquare;
      LinearLayout linearSquare = rootView.findViewById(id);
      if (linearSquare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textSquare;
      TextView textSquare = rootView.findViewById(id);
      if (textSquare == null) {
        break missingId;
      }

      id = R.id.textTopPrice;
      TextView textTopPrice = rootView.findViewById(id);
      if (textTopPrice == null) {
        break missingId;
      }

      // The cast needs a LinearLayout as the layout's root element, or ClassCastException is
      // thrown.
      return new FragmentSquareTopBinding((LinearLayout) rootView, linearSquare, recyclerView,
          textSquare, textTopPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
