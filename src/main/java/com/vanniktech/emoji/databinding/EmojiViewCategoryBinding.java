/*
 * Wraps a layout whose single view is an ImageButton, used as one category button. inflate creates
 * it from R.layout.emoji_view_category and hands it to bind, which only checks it for null, casts
 * it and wraps it; there are no child lookups.
 */
package com.vanniktech.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.R;

public final class EmojiViewCategoryBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private EmojiViewCategoryBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflation, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.emoji_view_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiViewCategoryBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null view would be wrapped silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the given view is not an ImageButton.
    return new EmojiViewCategoryBinding((ImageButton) rootView);
  }
}
