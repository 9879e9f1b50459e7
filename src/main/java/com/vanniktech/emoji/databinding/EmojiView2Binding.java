/*
 * Binds the emoji_view2 layout to typed fields: a CoordinatorLayout root, a backspace ImageView,
 * an emoji RecyclerView and a divider View. The inflate overloads create the view tree and defer
 * to bind. bind looks up the three children in a fixed order and builds the binding only when all
 * of them exist. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.vanniktech.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.R;

public final class EmojiView2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final View divider;

  private EmojiView2Binding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backspace,
      @NonNull RecyclerView emojiRecycler, @NonNull View divider) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.emojiRecycler = emojiRecycler;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; with attachToParent set to true, a null parent
    // throws when addView is called.
    View root = inflater.inflate(R.layout.emoji_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiView2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If rv_emoji is missing, the break leaves id equal to
    // R.id.rv_emoji and the divider is never looked up, so the message names the recycler. Only
    // the first missing view is ever reported.
    missingId: {
      id = R.id.iv_emoji_backspace;
      ImageView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycler == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new EmojiView2Binding((CoordinatorLayout) rootView, backspace, emojiRecycler, divider);
    }
    // The numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
