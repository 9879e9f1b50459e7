/*
 * Binds the exp_item_game_comment_empty layout, whose FrameLayout root holds a
 * CommonErrorPageView. Only error_page is looked up by ID; the root is stored twice, as root and
 * as expGameCommentReviews, so both fields refer to one view.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.CommonErrorPageView;
import com.oplus.games.explore.R;

public final class ExpItemGameCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CommonErrorPageView errorPage;

  @NonNull
  public final FrameLayout expGameCommentReviews;

  private ExpItemGameCommentEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull CommonErrorPageView errorPage, @NonNull FrameLayout expGameCommentReviews) {
    this.root = rootView;
    this.errorPage = errorPage;
    this.expGameCommentReviews = expGameCommentReviews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemGameCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params, since attachToRoot is false; when attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static ExpItemGameCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_item_game_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemGameCommentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; if it fails, the exception names error_page.
      id = R.id.error_page;
      CommonErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      // The root layout itself is the reviews container
      FrameLayout expGameCommentReviews = (FrameLayout) rootView;

      // Both root fields come from casting rootView, so a root that is not a FrameLayout throws
      // ClassCastException, not the missing-view NullPointerException.
      return new ExpItemGameCommentEmptyBinding((FrameLayout) rootView, errorPage,
          expGameCommentReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
