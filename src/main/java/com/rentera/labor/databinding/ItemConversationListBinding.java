/*
 * Binds the item_conversation_list layout, whose root is a SwipeItemLayout, to typed fields for an
 * avatar image, a row layout, a RelativeLayout and four text views. The inflate overloads inflate
 * the layout and hand the root to bind, and bind can also be called on its own. bind checks seven
 * ids in a fixed order, throws on the first one absent, and otherwise builds the holder.
 */
package com.rentera.labor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentera.base.widget.radius.CircleImageView;
import com.rentera.labor.R;
import com.rentera.labor.widget.recycler.SwipeItemLayout;

public final class ItemConversationListBinding implements ViewBinding {
  /**
   * This field holds the row root exactly as passed to bind, cast to SwipeItemLayout.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView textContent;

  /**
   * This is read from the snake-case id text_delete, while the other ids in this row are camel
   * case.
   */
  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textNick;

  @NonNull
  public final TextView textRed;

  private ItemConversationListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull CircleImageView imageHead, @NonNull LinearLayout layoutItem,
      @NonNull RelativeLayout rlDelete, @NonNull TextView textContent, @NonNull TextView textDelete,
      @NonNull TextView textNick, @NonNull TextView textRed) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.layoutItem = layoutItem;
    this.rlDelete = rlDelete;
    this.textContent = textContent;
    this.textDelete = textDelete;
    this.textNick = textNick;
    this.textRed = textRed;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but does not attach, so it returns the row root for
   * bind. addView attaches only on request and needs a non-null parent.
   */
  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationListBinding bind(@NonNull View rootView) {
    // This always holds the id most recently searched for, which is the one that failed whenever a
    // break happens.
    int id;
    // Lookups run from imageHead to textRed. The first null ends the search, so later views are
    // not checked.
    missingId: {
      id = R.id.imageHead;
      // A view with this id of the wrong class throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      CircleImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textNick;
      TextView textNick = rootView.findViewById(id);
      if (textNick == null) {
        break missingId;
      }

      id = R.id.textRed;
      TextView textRed = rootView.findViewById(id);
      if (textRed == null) {
        break missingId;
      }

      // The root cast runs last. It throws ClassCastException if the row root is not a
      // SwipeItemLayout.
      return new ItemConversationListBinding((SwipeItemLayout) rootView, imageHead, layoutItem,
          rlDelete, textContent, textDelete, textNick, textRed);
    }
    // This resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
