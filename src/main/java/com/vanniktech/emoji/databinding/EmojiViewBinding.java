/*
 * Binds the emoji_view layout's divider, ViewPager and tab LinearLayout to typed fields. Unlike
 * the single-view bindings, inflate adds the layout's views into a required parent and then binds
 * against that parent, so the binding's root is the caller's view rather than one created by the
 * layout. bind looks up the three children in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.vanniktech.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.vanniktech.emoji.R;

public final class EmojiViewBinding implements ViewBinding {
  /**
   * The root is typed as a plain View and bind never casts it, so any view holding the three IDs
   * can be bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout tabs;

  private EmojiViewBinding(@NonNull View rootView, @NonNull View divider, @NonNull ViewPager pager,
      @NonNull LinearLayout tabs) {
    this.rootView = rootView;
    this.divider = divider;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are attached to it. Checking it up front
    // fails with a named exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. That is why
    // bind receives parent and not the inflated result.
    inflater.inflate(R.layout.emoji_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmojiViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, pager, tabs. When one is missing, id keeps that view's ID
    // for the message after the block, and the remaining lookups are skipped.
    missingId: {
      id = R.id.emojiViewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emojiViewPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.emojiViewTab;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new EmojiViewBinding(rootView, divider, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
