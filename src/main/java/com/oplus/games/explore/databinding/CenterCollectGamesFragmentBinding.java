/*
 * Binds the collected-games screen layout: a FrameLayout root holding a divider, an empty-state
 * view, a loading view and a RecyclerView. The inflate overloads build the layout and pass the
 * tree to bind, or bind can be called on a tree inflated elsewhere. bind finds every child before
 * the private constructor runs, so an instance only exists when all four views were present.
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

public final class CenterCollectGamesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EmptyContentView layoutEmpty;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvGames;

  private CenterCollectGamesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerLine, @NonNull EmptyContentView layoutEmpty,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvGames) {
    this.root = rootView;
    this.dividerLine = dividerLine;
    this.layoutEmpty = layoutEmpty;
    this.loadingView = loadingView;
    this.rvGames = rvGames;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterCollectGamesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCollectGamesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.center_collect_games_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCollectGamesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Returning inside the block is the success path. Any break falls through to the throw, with
    // id naming the failed lookup. For example, a missing layout_empty leaves id at
    // R.id.layout_empty, and loading_view and rv_games are never searched.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptyContentView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      return new CenterCollectGamesFragmentBinding((FrameLayout) rootView, dividerLine, layoutEmpty,
          loadingView, rvGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
