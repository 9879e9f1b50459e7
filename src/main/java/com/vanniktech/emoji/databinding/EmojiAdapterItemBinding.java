/*
 * Gives typed access to a layout whose only view is an EmojiImageView. Both inflate overloads
 * build that view from R.layout.emoji_adapter_item and pass it to bind, which checks it for null,
 * casts it and wraps it, so every path ends in bind.
 */
package com.vanniktech.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.R;

public final class EmojiAdapterItemBinding implements ViewBinding {
  @NonNull
  private final EmojiImageView rootView;

  private EmojiAdapterItemBinding(@NonNull EmojiImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmojiImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the view gets its layout params. Attaching is done by hand
    // below, so attachToParent set to true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.emoji_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiAdapterItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would be wrapped instead of
    // rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the view is not an EmojiImageView.
    return new EmojiAdapterItemBinding((EmojiImageView) rootView);
  }
}
