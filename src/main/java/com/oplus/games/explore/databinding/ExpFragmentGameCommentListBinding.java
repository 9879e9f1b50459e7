/*
 * Binds the game comment list layout, whose root is an OPRefreshLayout, to a background view, a
 * FlingRecyclerView and the root itself. inflate loads the layout and passes it to bind. bind
 * looks up the two children in order, throws naming the first missing one, and otherwise casts the
 * root and creates the object.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.fling.FlingRecyclerView;
import com.oplus.games.views.OPRefreshLayout;

public final class ExpFragmentGameCommentListBinding implements ViewBinding {
  @NonNull
  private final OPRefreshLayout root;

  /**
   * Declared as a plain View, so the layout may give comment_list_bg any view type without
   * breaking the binding.
   */
  @NonNull
  public final View commentListBg;

  @NonNull
  public final FlingRecyclerView expGameCommentListRecycle;

  /**
   * The same object as root; bind takes it by casting the root view, since findChildViewById never
   * matches the root.
   */
  @NonNull
  public final OPRefreshLayout expRefresh;

  private ExpFragmentGameCommentListBinding(@NonNull OPRefreshLayout rootView,
      @NonNull View commentListBg, @NonNull FlingRecyclerView expGameCommentListRecycle,
      @NonNull OPRefreshLayout expRefresh) {
    this.root = rootView;
    this.commentListBg = commentListBg;
    this.expGameCommentListRecycle = expGameCommentListRecycle;
    this.expRefresh = expRefresh;
  }

  @Override
  @NonNull
  public OPRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpFragmentGameCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentGameCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_fragment_game_comment_list, parent, false);
    if (attachToParent) {
      // Attaching is a separate step after inflating without attaching, so attachToParent true
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentGameCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment_list_bg;
      // Looked up before the list, so if both are absent the exception names comment_list_bg.
      View commentListBg = ViewBindings.findChildViewById(rootView, id);
      if (commentListBg == null) {
        break missingId;
      }

      id = R.id.exp_game_comment_list_recycle;
      FlingRecyclerView expGameCommentListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (expGameCommentListRecycle == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported first; a root of the
      // wrong type throws ClassCastException here.
      OPRefreshLayout expRefresh = (OPRefreshLayout) rootView;

      return new ExpFragmentGameCommentListBinding((OPRefreshLayout) rootView, commentListBg,
          expGameCommentListRecycle, expRefresh);
    }
    // Reached only through a break, with id naming the failed lookup; its full resource name forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
