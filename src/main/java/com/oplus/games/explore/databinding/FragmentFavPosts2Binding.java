/*
 * Binds the fragment_fav_posts2 layout, whose root is a FrameLayout holding a divider view and a
 * RecyclerView. inflate creates the tree and hands the root to bind. bind checks the divider
 * first, then the list, and throws on the first one missing.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class FragmentFavPosts2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RecyclerView rvFavPosts;

  /**
   * Private, so every instance is created by bind after both lookups succeed.
   */
  private FragmentFavPosts2Binding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
      @NonNull RecyclerView rvFavPosts) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.rvFavPosts = rvFavPosts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavPosts2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied and attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavPosts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is done separately, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fav_posts2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavPosts2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // A plain View is enough for the divider because no subtype-specific calls are made on it
      // here.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.rv_fav_posts;
      RecyclerView rvFavPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvFavPosts == null) {
        break missingId;
      }

      // Unlike the sibling bindings, this cast expects a FrameLayout root; any other root type
      // throws ClassCastException.
      return new FragmentFavPosts2Binding((FrameLayout) rootView, dividerLine, rvFavPosts);
    }
    // Only reached after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
