/*
 * Binds the exp_game_detail_my_review layout into twenty public fields: nineteen are found by id
 * under the root, and one, gdMyReviewRoot, is the root itself. The inflate methods create the view
 * tree and pass it to bind, which fills the fields in declaration order. bind throws
 * NullPointerException naming the first id it cannot find; otherwise it builds the instance
 * through the private constructor. The root must be a ConstraintLayout, and unlike the header
 * bindings that is checked early, right after the first lookup.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.views.OPImagesContainerView;
import com.oplus.games.views.ORatingBar;

public final class ExpGameDetailMyReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeItemLayout badgeLayoutMyReview;

  /**
   * Not looked up by id: bind assigns rootView itself, so this field, the private rootView and
   * getRoot() all refer to the same view.
   */
  @NonNull
  public final ConstraintLayout gdMyReviewRoot;

  @NonNull
  public final RoundImageView imgHeadMyReview;

  @NonNull
  public final OPImagesContainerView imgList;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReplyCount;

  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final ConstraintLayout layoutHeadMyReview;

  @NonNull
  public final ORatingBar orbRatingBar;

  @NonNull
  public final RoundImageView rivMoreOptions;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMyReviewContent;

  @NonNull
  public final TextView tvNameMyReview;

  @NonNull
  public final TextView tvPlayedTime;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleMyReview;

  /**
   * Private, so instances come only from bind, which passes a value here only after every lookup
   * has returned a non-null view.
   */
  private ExpGameDetailMyReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayoutMyReview, @NonNull ConstraintLayout gdMyReviewRoot,
      @NonNull RoundImageView imgHeadMyReview, @NonNull OPImagesContainerView imgList,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull ImageView ivReplyCount,
      @NonNull LottieAnimationView lavLike, @NonNull ConstraintLayout layoutHeadMyReview,
      @NonNull ORatingBar orbRatingBar, @NonNull RoundImageView rivMoreOptions,
      @NonNull TextView tvDevice, @NonNull TextView tvDislikeCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMyReviewContent, @NonNull TextView tvNameMyReview,
      @NonNull TextView tvPlayedTime, @NonNull TextView tvReplyCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitleMyReview) {
    this.rootView = rootView;
    this.badgeLayoutMyReview = badgeLayoutMyReview;
    this.gdMyReviewRoot = gdMyReviewRoot;
    this.imgHeadMyReview = imgHeadMyReview;
    this.imgList = imgList;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.ivReplyCount = ivReplyCount;
    this.lavLike = lavLike;
    this.layoutHeadMyReview = layoutHeadMyReview;
    this.orbRatingBar = orbRatingBar;
    this.rivMoreOptions = rivMoreOptions;
    this.tvDevice = tvDevice;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvMyReviewContent = tvMyReviewContent;
    this.tvNameMyReview = tvNameMyReview;
    this.tvPlayedTime = tvPlayedTime;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.tvTitleMyReview = tvTitleMyReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, returning a detached root.
   */
  @NonNull
  public static ExpGameDetailMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpGameDetailMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself rather than
    // parent; attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.exp_game_detail_my_review, parent, false);
    // attachToParent true requires a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts roots inflated elsewhere as well. For example, with badge_layout_my_review,
   * img_head_my_review and img_list present but iv_dislike missing, id holds R.id.iv_dislike at
   * the break, and the exception names it.
   */
  @NonNull
  public static ExpGameDetailMyReviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.badge_layout_my_review;
      BadgeItemLayout badgeLayoutMyReview = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayoutMyReview == null) {
        break missingId;
      }

      // The root is cast here, between the first and second lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException as soon as badge_layout_my_review is found. A
      // missing later child is then never reported.
      ConstraintLayout gdMyReviewRoot = (ConstraintLayout) rootView;

      id = R.id.img_head_my_review;
      RoundImageView imgHeadMyReview = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadMyReview == null) {
        break missingId;
      }

      id = R.id.img_list;
      OPImagesContainerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_reply_count;
      ImageView ivReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyCount == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view of another class under lav_like throws
      // ClassCastException rather than the missing-view error.
      id = R.id.lav_like;
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      // A second ConstraintLayout, found by id and separate from gdMyReviewRoot; if it is absent,
      // bind breaks here like any other child.
      id = R.id.layout_head_my_review;
      ConstraintLayout layoutHeadMyReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadMyReview == null) {
        break missingId;
      }

      id = R.id.orb_rating_bar;
      ORatingBar orbRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (orbRatingBar == null) {
        break missingId;
      }

      id = R.id.riv_more_options;
      RoundImageView rivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (rivMoreOptions == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_dislike_count;
      TextView tvDislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_my_review_content;
      TextView tvMyReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_name_my_review;
      TextView tvNameMyReview = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMyReview == null) {
        break missingId;
      }

      id = R.id.tv_played_time;
      TextView tvPlayedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_my_review;
      TextView tvTitleMyReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMyReview == null) {
        break missingId;
      }

      // rootView is cast once more for the private field; the same cast already succeeded earlier
      // in the block, so it cannot fail here.
      return new ExpGameDetailMyReviewBinding((ConstraintLayout) rootView, badgeLayoutMyReview,
          gdMyReviewRoot, imgHeadMyReview, imgList, ivDislike, ivLike, ivReplyCount, lavLike,
          layoutHeadMyReview, orbRatingBar, rivMoreOptions, tvDevice, tvDislikeCount, tvLikeCount,
          tvMyReviewContent, tvNameMyReview, tvPlayedTime, tvReplyCount, tvTime, tvTitleMyReview);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into a
    // readable full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
