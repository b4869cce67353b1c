/*
 * Binds the dialog_tip layout, exposing its root LinearLayout along with layoutParent, textLeft,
 * textRight and textTip. inflate builds the views from the layout resource and passes the root to
 * bind. bind checks each required ID in turn and constructs the binding only when all four are
 * found.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTip;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the caller must place getRoot() into a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached in every case, so the top view is the one returned and
    // later cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. If textRight is absent, for example, the error names textRight
    // and textTip is never searched for.
    int id;
    missingId: {
      id = R.id.layoutParent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.textLeft;
      TextView textLeft = (TextView) rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = (TextView) rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = (TextView) rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // A ClassCastException occurs here if the root of the view tree is not a LinearLayout.
      return new DialogTipBinding((LinearLayout) rootView, layoutParent, textLeft, textRight,
          textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, looked up from the root's
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
