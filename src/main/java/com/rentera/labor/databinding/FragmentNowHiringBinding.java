/*
 * Wraps the views of the fragment_now_hiring layout in typed fields so callers need no lookups of
 * their own. Callers use one of the inflate methods, which inflate the layout and hand its root to
 * bind, or they call bind on a root they already have. bind finds ten child views by id in a fixed
 * order and casts each one to its declared class. It throws at the first view it cannot find, and
 * the finished object holds only these references.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.NiceImageView;
import com.rentera.labor.R;

public final class FragmentNowHiringBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * layout whose outermost element is some other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameQrcode;

  @NonNull
  public final NiceImageView imageServer;

  @NonNull
  public final LinearLayout linearHot;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearSquare;

  /**
   * Bound as a plain RecyclerView. Nothing here sets an adapter or a layout manager, so the caller
   * must set both before any item is drawn.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textHot;

  @NonNull
  public final TextView textHotPrice;

  @NonNull
  public final TextView textSquare;

  @NonNull
  public final TextView textTopPrice;

  private FragmentNowHiringBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameQrcode, @NonNull NiceImageView imageServer,
      @NonNull LinearLayout linearHot, @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearSquare, @NonNull RecyclerView recyclerView,
      @NonNull TextView textHot, @NonNull TextView textHotPrice,
      @NonNull TextView textSquare, @NonNull TextView textTopPrice) {
    this.rootView = rootView;
    this.frameQrcode = frameQrcode;
    this.imageServer = imageServer;
    this.linearHot = linearHot;
    this.linearSave = linearSave;
    this.linearSquare = linearSquare;
    this.recyclerView = recyclerView;
    this.textHot = textHot;
    this.textHotPrice = textHotPrice;
    this.textSquare = textSquare;
    this.textTopPrice = textTopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowHiringBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root element's
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowHiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent. A
    // non-null parent still supplies the LayoutParams. Attaching is done by hand in the next step,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_now_hiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowHiringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.frameQrcode;
      FrameLayout frameQrcode = (FrameLayout) rootView.findViewById(id);
      if (frameQrcode == null) {
        break missingId;
      }

      id = R.id.imageServer;
      NiceImageView imageServer = (NiceImageView) rootView.findViewById(id);
      if (imageServer == null) {
        break missingId;
      }

      id = R.id.linearHot;
      LinearLayout linearHot = (LinearLayout) rootView.findViewById(id);
      if (linearHot == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = (LinearLayout) rootView.findViewById(id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linearSquare;
      LinearLayout linearSquare = (LinearLayout) rootView.findViewById(id);
      if (linearSquare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textHot;
      TextView textHot = (TextView) rootView.findViewById(id);
      if (textHot == null) {
        break missingId;
      }

      id = R.id.textHotPrice;
      TextView textHotPrice = (TextView) rootView.findViewById(id);
      if (textHotPrice == null) {
        break missingId;
      }

      id = R.id.textSquare;
      TextView textSquare = (TextView) rootView.findViewById(id);
      if (textSquare == null) {
        break missingId;
      }

      id = R.id.textTopPrice;
      TextView textTopPrice = (TextView) rootView.findViewById(id);
      if (textTopPrice == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view. The arguments must follow the
      // constructor's parameter order, because that order alone ties each view to its field.
      return new FragmentNowHiringBinding((LinearLayout) rootView, frameQrcode, imageServer,
          linearHot, linearSave, linearSquare, recyclerView, textHot, textHotPrice, textSquare,
          textTopPrice);
    }
    // id still holds the last id tried, which is the first one not found. Example: if the layout
    // lacks both linearSave and textHot, the lookups stop at linearSave, and the message names
    // only that id as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
