/*
 * Wraps the fragment_fav_posts layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the tree from the layout resource and hand its
 * root to bind. bind resolves four required children by ID and stores them with the FrameLayout
 * root. It checks the children in a fixed order and throws on the first one absent, so an instance
 * only exists with every field set.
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

import com.oplus.common.view.EmptyContentView;
import com.oplus.common.view.LoadingView;
import com.oplus.games.explore.R;

public final class FragmentFavPostsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EmptyContentView layoutEmpty;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvFavPosts;

  private FragmentFavPostsBinding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
      @NonNull EmptyContentView layoutEmpty, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvFavPosts) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.layoutEmpty = layoutEmpty;
    this.loadingView = loadingView;
    this.rvFavPosts = rvFavPosts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no LayoutParams from a parent, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply LayoutParams while
    // still returning the layout's root. Inflating with attach set to true would return the parent
    // instead, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_fav_posts, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavPostsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the lookup that
      // failed.
      id = com.oplus.games.explore.R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = com.oplus.games.explore.R.id.layout_empty;
      EmptyContentView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = com.oplus.games.explore.R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.oplus.games.explore.R.id.rv_fav_posts;
      RecyclerView rvFavPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvFavPosts == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFavPostsBinding((FrameLayout) rootView, dividerLine, layoutEmpty,
          loadingView, rvFavPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
