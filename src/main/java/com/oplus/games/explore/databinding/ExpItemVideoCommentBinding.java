/*
 * Gives typed access to the exp_item_video_comment layout, a ConstraintLayout holding thirteen
 * children: badge row, user icon and name, content, review and pinned labels, more icon, praise
 * view, update text, a reply line, a reply list container and a great group with its count.
 * Inflating through either overload leads to bind, which looks up each child in a fixed order,
 * throws naming the first absent id, and builds the instance only when every lookup succeeds.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.views.OPPraiseView;

/**
 * All references are final and fixed when bind succeeds; the binding keeps no other state.
 */
public final class ExpItemVideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentInReview;

  @NonNull
  public final ImageView commentMore;

  @NonNull
  public final TextView commentPinnedTag;

  @NonNull
  public final OPPraiseView commentPraise;

  /**
   * Typed as plain View, so any widget class under comment_reply_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View commentReplyLine;

  /**
   * A LinearLayout in this layout; callers adding reply rows depend on that type.
   */
  @NonNull
  public final LinearLayout commentReplyListLayout;

  @NonNull
  public final TextView commentUpdate;

  @NonNull
  public final RoundImageView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  /**
   * A ConstraintLayout here, while the same id reply_great_group is a LinearLayout in
   * ExpItemPublishReplyBinding, so each binding only works with views from its own layout.
   */
  @NonNull
  public final ConstraintLayout replyGreatGroup;

  @NonNull
  public final TextView replyGreatNum;

  /**
   * Private, so only bind constructs an instance, after every child argument has passed its null
   * check.
   */
  private ExpItemVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull TextView commentContent,
      @NonNull TextView commentInReview, @NonNull ImageView commentMore,
      @NonNull TextView commentPinnedTag, @NonNull OPPraiseView commentPraise,
      @NonNull View commentReplyLine, @NonNull LinearLayout commentReplyListLayout,
      @NonNull TextView commentUpdate, @NonNull RoundImageView commentUserIcon,
      @NonNull TextView commentUserName, @NonNull ConstraintLayout replyGreatGroup,
      @NonNull TextView replyGreatNum) {
    this.root = rootView;
    this.badgeLayout = badgeLayout;
    this.commentContent = commentContent;
    this.commentInReview = commentInReview;
    this.commentMore = commentMore;
    this.commentPinnedTag = commentPinnedTag;
    this.commentPraise = commentPraise;
    this.commentReplyLine = commentReplyLine;
    this.commentReplyListLayout = commentReplyListLayout;
    this.commentUpdate = commentUpdate;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.replyGreatGroup = replyGreatGroup;
    this.replyGreatNum = replyGreatNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, which bind needs; with true the
    // inflater would return parent.
    View root = inflater.inflate(R.layout.exp_item_video_comment, parent, false);
    // True requires a non-null parent since addView is called on it, and the view is added before
    // bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemVideoCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Thirteen lookups run in the order below, so when several views are absent the error names
    // the earliest, badge_layout first and reply_great_num last.
    missingId: {
      id = R.id.badge_layout;
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_in_review;
      TextView commentInReview = ViewBindings.findChildViewById(rootView, id);
      if (commentInReview == null) {
        break missingId;
      }

      id = R.id.comment_more;
      ImageView commentMore = ViewBindings.findChildViewById(rootView, id);
      if (commentMore == null) {
        break missingId;
      }

      id = R.id.comment_pinned_tag;
      TextView commentPinnedTag = ViewBindings.findChildViewById(rootView, id);
      if (commentPinnedTag == null) {
        break missingId;
      }

      id = R.id.comment_praise;
      OPPraiseView commentPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPraise == null) {
        break missingId;
      }

      id = R.id.comment_reply_line;
      // Declared as View, so this lookup can only fail by the id being absent, never by class.
      View commentReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyLine == null) {
        break missingId;
      }

      id = R.id.comment_reply_list_layout;
      LinearLayout commentReplyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyListLayout == null) {
        break missingId;
      }

      id = R.id.comment_update;
      TextView commentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (commentUpdate == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      RoundImageView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.reply_great_group;
      // Result is cast to ConstraintLayout, so a layout that changes reply_great_group to another
      // class fails here with ClassCastException.
      ConstraintLayout replyGreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatGroup == null) {
        break missingId;
      }

      id = R.id.reply_great_num;
      TextView replyGreatNum = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatNum == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ExpItemVideoCommentBinding((ConstraintLayout) rootView, badgeLayout, commentContent,
          commentInReview, commentMore, commentPinnedTag, commentPraise, commentReplyLine,
          commentReplyListLayout, commentUpdate, commentUserIcon, commentUserName, replyGreatGroup,
          replyGreatNum);
    }
    // Example: with badge_layout and comment_content present but comment_in_review absent, id
    // holds R.id.comment_in_review and the message ends with package:id/comment_in_review.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
