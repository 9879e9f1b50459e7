/*
 * Binds the views of the exp_item_game_comment layout, one comment row, into typed final fields.
 * inflate inflates the layout, optionally adds it to a parent, and delegates to bind. bind
 * resolves the twenty-two child views by ID one after another and builds the binding only when all
 * are found. If one is absent, the ID it was looking for is turned into a resource name and thrown
 * in a NullPointerException.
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
import com.oplus.games.gamecenter.detail.widget.CenterNearButton;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.views.OPImagesContainerView;
import com.oplus.games.views.OPPraiseView;
import com.oplus.games.views.ORatingBar;

public final class ExpItemGameCommentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentDeviceAndTime;

  @NonNull
  public final TextView commentDownCount;

  @NonNull
  public final ImageView commentMore;

  @NonNull
  public final OPPraiseView commentPraise;

  @NonNull
  public final TextView commentReplyContent;

  @NonNull
  public final TextView commentReplyCount;

  @NonNull
  public final LinearLayout commentReplyLayout;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies bind; only its absence
   * makes binding fail.
   */
  @NonNull
  public final View commentReplyLine;

  @NonNull
  public final ORatingBar commentScore;

  @NonNull
  public final ConstraintLayout commentStartLayout;

  @NonNull
  public final CenterNearButton commentSubCount;

  @NonNull
  public final TextView commentUpCount;

  @NonNull
  public final RoundImageView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final OPImagesContainerView imgList;

  @NonNull
  public final LinearLayout operationGroup;

  @NonNull
  public final LinearLayout replyGreatGroup;

  @NonNull
  public final LinearLayout replyTreadGroup;

  @NonNull
  public final ImageView replyTreadImg;

  /**
   * Reachable only from bind, which guarantees each argument is non-null; the constructor stores
   * the references without further checks.
   */
  private ExpItemGameCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull TextView commentContent,
      @NonNull TextView commentDate, @NonNull TextView commentDeviceAndTime,
      @NonNull TextView commentDownCount, @NonNull ImageView commentMore,
      @NonNull OPPraiseView commentPraise, @NonNull TextView commentReplyContent,
      @NonNull TextView commentReplyCount, @NonNull LinearLayout commentReplyLayout,
      @NonNull View commentReplyLine, @NonNull ORatingBar commentScore,
      @NonNull ConstraintLayout commentStartLayout, @NonNull CenterNearButton commentSubCount,
      @NonNull TextView commentUpCount, @NonNull RoundImageView commentUserIcon,
      @NonNull TextView commentUserName, @NonNull OPImagesContainerView imgList,
      @NonNull LinearLayout operationGroup, @NonNull LinearLayout replyGreatGroup,
      @NonNull LinearLayout replyTreadGroup, @NonNull ImageView replyTreadImg) {
    this.root = rootView;
    this.badgeLayout = badgeLayout;
    this.commentContent = commentContent;
    this.commentDate = commentDate;
    this.commentDeviceAndTime = commentDeviceAndTime;
    this.commentDownCount = commentDownCount;
    this.commentMore = commentMore;
    this.commentPraise = commentPraise;
    this.commentReplyContent = commentReplyContent;
    this.commentReplyCount = commentReplyCount;
    this.commentReplyLayout = commentReplyLayout;
    this.commentReplyLine = commentReplyLine;
    this.commentScore = commentScore;
    this.commentStartLayout = commentStartLayout;
    this.commentSubCount = commentSubCount;
    this.commentUpCount = commentUpCount;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.imgList = imgList;
    this.operationGroup = operationGroup;
    this.replyGreatGroup = replyGreatGroup;
    this.replyTreadGroup = replyTreadGroup;
    this.replyTreadImg = replyTreadImg;
  }

  /**
   * Returns the stored root, the view a caller adds to a container or hands to whatever holds this
   * row.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating without a parent and without attaching; the caller becomes responsible
   * for adding getRoot() somewhere.
   */
  @NonNull
  public static ExpItemGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater receives parent only to build layout params, never to attach, because
   * attachToRoot is hard-coded false; the attachToParent flag is honoured by a separate addView.
   * With attachToParent true and a null parent, addView is called on null.
   */
  @NonNull
  public static ExpItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_item_game_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, then breaks out of the labeled block on null, leaving
   * id at the failing ID. For example, if badge_layout is missing the loop stops at the first step
   * and the message names badge_layout, regardless of which other views exist.
   */
  @NonNull
  public static ExpItemGameCommentBinding bind(@NonNull View rootView) {
    // Lives outside the block so the error path after it still sees the last attempted ID.
    int id;
    missingId: {
      id = R.id.badge_layout;
      // The generic return is cast to BadgeItemLayout on assignment; a view of another class with
      // this ID throws ClassCastException rather than being treated as missing.
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_device_and_time;
      TextView commentDeviceAndTime = ViewBindings.findChildViewById(rootView, id);
      if (commentDeviceAndTime == null) {
        break missingId;
      }

      id = R.id.comment_down_count;
      TextView commentDownCount = ViewBindings.findChildViewById(rootView, id);
      if (commentDownCount == null) {
        break missingId;
      }

      id = R.id.comment_more;
      ImageView commentMore = ViewBindings.findChildViewById(rootView, id);
      if (commentMore == null) {
        break missingId;
      }

      id = R.id.comment_praise;
      OPPraiseView commentPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPraise == null) {
        break missingId;
      }

      id = R.id.comment_reply_content;
      TextView commentReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyContent == null) {
        break missingId;
      }

      id = R.id.comment_reply_count;
      TextView commentReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyCount == null) {
        break missingId;
      }

      id = R.id.comment_reply_layout;
      LinearLayout commentReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyLayout == null) {
        break missingId;
      }

      id = R.id.comment_reply_line;
      View commentReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyLine == null) {
        break missingId;
      }

      id = R.id.comment_score;
      ORatingBar commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.comment_start_layout;
      ConstraintLayout commentStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentStartLayout == null) {
        break missingId;
      }

      id = R.id.comment_sub_count;
      CenterNearButton commentSubCount = ViewBindings.findChildViewById(rootView, id);
      if (commentSubCount == null) {
        break missingId;
      }

      id = R.id.comment_up_count;
      TextView commentUpCount = ViewBindings.findChildViewById(rootView, id);
      if (commentUpCount == null) {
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

      id = R.id.img_list;
      OPImagesContainerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.operation_group;
      LinearLayout operationGroup = ViewBindings.findChildViewById(rootView, id);
      if (operationGroup == null) {
        break missingId;
      }

      id = R.id.reply_great_group;
      LinearLayout replyGreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatGroup == null) {
        break missingId;
      }

      id = R.id.reply_tread_group;
      LinearLayout replyTreadGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadGroup == null) {
        break missingId;
      }

      id = R.id.reply_tread_img;
      ImageView replyTreadImg = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadImg == null) {
        break missingId;
      }

      // Only reached after all twenty-two views were found; the root cast requires a
      // ConstraintLayout root, otherwise ClassCastException.
      return new ExpItemGameCommentBinding((ConstraintLayout) rootView, badgeLayout, commentContent,
          commentDate, commentDeviceAndTime, commentDownCount, commentMore, commentPraise,
          commentReplyContent, commentReplyCount, commentReplyLayout, commentReplyLine,
          commentScore, commentStartLayout, commentSubCount, commentUpCount, commentUserIcon,
          commentUserName, imgList, operationGroup, replyGreatGroup, replyTreadGroup, replyTreadImg);
    }
    // Converts the numeric ID into its package:type/entry name so the message reads like
    // id/badge_layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
