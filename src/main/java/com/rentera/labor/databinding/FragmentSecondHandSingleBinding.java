/*
 * Binds the fragment_second_hand_single layout to typed fields: a LinearLayout root holding an
 * EditText, three LinearLayouts, a MinSpacingTabLayout, a TextView and a ViewPager. Callers either
 * go through inflate, which passes the root to bind, or call bind on a root they already hold.
 * bind looks up the seven children in a fixed order and throws NullPointerException naming the
 * first absent id. The object then only holds the references and does not link the tab layout to
 * the pager.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rentera.labor.R;
import com.rentera.labor.widget.MinSpacingTabLayout;

public final class FragmentSecondHandSingleBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts its argument to LinearLayout, so a different root
   * element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearCity;

  @NonNull
  public final LinearLayout linearCollect;

  @NonNull
  public final LinearLayout linearSend;

  /**
   * The view under this id must be a MinSpacingTabLayout or a subclass of it, or the cast in bind
   * fails.
   */
  @NonNull
  public final MinSpacingTabLayout tabLayout;

  @NonNull
  public final TextView textCity;

  /**
   * A plain ViewPager reference with no adapter set here, so the caller supplies one and any link
   * to the tab layout.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentSecondHandSingleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull LinearLayout linearCity,
      @NonNull LinearLayout linearCollect, @NonNull LinearLayout linearSend,
      @NonNull MinSpacingTabLayout tabLayout, @NonNull TextView textCity,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.editText = editText;
    this.linearCity = linearCity;
    this.linearCollect = linearCollect;
    this.linearSend = linearSend;
    this.tabLayout = tabLayout;
    this.textCity = textCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHandSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no LayoutParams from a container until a caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHandSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. When attachToParent is true,
    // the parent is attached by hand next and must be non-null.
    View root = inflater.inflate(R.layout.fragment_second_hand_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHandSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The first failing lookup in this order decides the id named in the exception.
      id = R.id.editText;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linearCity;
      LinearLayout linearCity = (LinearLayout) rootView.findViewById(id);
      if (linearCity == null) {
        break missingId;
      }

      id = R.id.linearCollect;
      LinearLayout linearCollect = (LinearLayout) rootView.findViewById(id);
      if (linearCollect == null) {
        break missingId;
      }

      id = R.id.linearSend;
      LinearLayout linearSend = (LinearLayout) rootView.findViewById(id);
      if (linearSend == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MinSpacingTabLayout tabLayout = (MinSpacingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = (TextView) rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all seven views exist and the
      // constructor receives no null.
      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSecondHandSingleBinding((LinearLayout) rootView, editText, linearCity,
          linearCollect, linearSend, tabLayout, textCity, viewPager);
    }
    // Example: if the layout has no tabLayout, the first four lookups pass, the fifth breaks out,
    // and the message names the tabLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
