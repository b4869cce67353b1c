/*
 * Connects the item_select_jobs_image layout to a binding with four fields. There are two
 * ImageViews and a TextView found by id, and layoutItem, which is the root LinearLayout itself.
 * inflate builds the tree and passes the root to bind. bind checks each child and throws a
 * NullPointerException naming the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.rentera.labor.R;

public final class ItemSelectJobsImageBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView imageDelete;

@NonNull
public final ImageView imagePhoto;

@NonNull
public final LinearLayout layoutItem;

@NonNull
public final TextView textTitle;

private ItemSelectJobsImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDelete,
    @NonNull ImageView imagePhoto, @NonNull LinearLayout layoutItem, @NonNull TextView textTitle) {
  this.rootView = rootView;
  this.imageDelete = imageDelete;
  this.imagePhoto = imagePhoto;
  this.layoutItem = layoutItem;
  this.textTitle = textTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemSelectJobsImageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflates without attaching so the parent only sets layout params, then adds the root by addView
 * when asked. That path needs a non-null parent.
 */
@NonNull
public static ItemSelectJobsImageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_select_jobs_image, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemSelectJobsImageBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  // Lookups run in order: imageDelete, then imagePhoto, then textTitle. The id variable names
  // whichever of these returns null first.
  missingId: {
    id = R.id.imageDelete;
    ImageView imageDelete = rootView.findViewById(id);
    if (imageDelete == null) {
      break missingId;
    }

    id = R.id.imagePhoto;
    ImageView imagePhoto = rootView.findViewById(id);
    if (imagePhoto == null) {
      break missingId;
    }

    // The root cast sits between the lookups. A missing image view is therefore reported as a
    // missing id even when the root has the wrong type, while a wrong root type wins over a
    // missing textTitle.
    LinearLayout layoutItem = (LinearLayout) rootView;

    id = R.id.textTitle;
    TextView textTitle = rootView.findViewById(id);
    if (textTitle == null) {
      break missingId;
    }

    return new ItemSelectJobsImageBinding((LinearLayout) rootView, imageDelete, imagePhoto,
        layoutItem, textTitle);
  }
  // Only reached by a break, so id is one of imageDelete, imagePhoto or textTitle.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
