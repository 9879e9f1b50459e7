/*
 * Binds the exp_item_comment_reply_view layout to its LinearLayout root and two TextViews,
 * comment_in_review and reply_comments_content. inflate creates the views and delegates to bind,
 * which checks both ids in that order and builds the binding only when both exist.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpItemCommentReplyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentInReview;

  @NonNull
  public final TextView replyCommentsContent;

  private ExpItemCommentReplyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentInReview, @NonNull TextView replyCommentsContent) {
    this.rootView = rootView;
    this.commentInReview = commentInReview;
    this.replyCommentsContent = replyCommentsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemCommentReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemCommentReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached afterwards. That step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exp_item_comment_reply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemCommentReplyViewBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the error path after it knows which lookup failed.
    int id;
    missingId: {
      id = R.id.comment_in_review;
      TextView commentInReview = ViewBindings.findChildViewById(rootView, id);
      if (commentInReview == null) {
        break missingId;
      }

      id = R.id.reply_comments_content;
      TextView replyCommentsContent = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentsContent == null) {
        break missingId;
      }

      // Both TextViews were found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ExpItemCommentReplyViewBinding((LinearLayout) rootView, commentInReview,
          replyCommentsContent);
    }
    // If both children are missing, only comment_in_review is reported, because the block exits at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
