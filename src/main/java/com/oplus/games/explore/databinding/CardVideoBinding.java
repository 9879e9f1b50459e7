/*
 * Binds the card_video layout, keeping final references to its root ConstraintLayout and to
 * thirteen child views that have IDs. inflate forwards a null parent to inflateWithParent, and
 * both paths end in bind. bind checks each view in a fixed order and throws, naming the first
 * missing ID, rather than returning a partial binding.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.CenterNearButton;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.views.OPPraiseView;

public final class CardVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  /**
   * This field is found under fl_youtube_container, not under a name matching the field, so search
   * the layout by that ID. It is a separate view from youtubeContainer, which is a CardView bound
   * under youtube_container.
   */
  @NonNull
  public final FrameLayout frameYoutubeContainer;

  @NonNull
  public final LinearLayout groupGreet;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView replyGreatNum;

  @NonNull
  public final OPPraiseView replyPraise;

  /**
   * Declared as CenterNearButton rather than TextView. The layout must put that class under
   * tv_comment, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CenterNearButton tvComment;

  @NonNull
  public final TextView tvFavAction;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CardView youtubeContainer;

  /**
   * Private, so only bind builds instances. Five of the arguments are TextViews (replyGreatNum,
   * tvFavAction, tvTime, tvTitle, tvUserName), so the call in bind must keep this exact order; a
   * swap would still compile.
   */
  private CardVideoBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeItemLayout badgeLayout,
      @NonNull FrameLayout frameYoutubeContainer, @NonNull LinearLayout groupGreet,
      @NonNull AppCompatImageView ivMore, @NonNull RoundImageView ivUserAvatar,
      @NonNull TextView replyGreatNum, @NonNull OPPraiseView replyPraise,
      @NonNull CenterNearButton tvComment, @NonNull TextView tvFavAction, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull CardView youtubeContainer) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.frameYoutubeContainer = frameYoutubeContainer;
    this.groupGreet = groupGreet;
    this.ivMore = ivMore;
    this.ivUserAvatar = ivUserAvatar;
    this.replyGreatNum = replyGreatNum;
    this.replyPraise = replyPraise;
    this.tvComment = tvComment;
    this.tvFavAction = tvFavAction;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.youtubeContainer = youtubeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CardVideoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs. Attaching
    // happens just below and requires a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.card_video, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CardVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the one that
    // failed. For example, with both badge_layout and tv_time missing, the error reports
    // badge_layout because it is checked first.
    missingId: {
      id = R.id.badge_layout;
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }
      id = R.id.fl_youtube_container;
      FrameLayout frameYoutubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameYoutubeContainer == null) {
        break missingId;
      }
      id = R.id.group_greet;
      LinearLayout groupGreet = ViewBindings.findChildViewById(rootView, id);
      if (groupGreet == null) {
        break missingId;
      }
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }
      id = R.id.reply_great_num;
      TextView replyGreatNum = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatNum == null) {
        break missingId;
      }
      id = R.id.reply_praise;
      OPPraiseView replyPraise = ViewBindings.findChildViewById(rootView, id);
      if (replyPraise == null) {
        break missingId;
      }
      id = R.id.tv_comment;
      CenterNearButton tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }
      id = R.id.tv_fav_action;
      TextView tvFavAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFavAction == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.youtube_container;
      CardView youtubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. A layout with a different root class
      // throws ClassCastException even after every lookup has passed.
      return new CardVideoBinding((ConstraintLayout) rootView, badgeLayout, frameYoutubeContainer,
          groupGreet, ivMore, ivUserAvatar, replyGreatNum, replyPraise, tvComment, tvFavAction,
          tvTime, tvTitle, tvUserName, youtubeContainer);
    }
    // Builds the message from the resource name of id and throws instead of returning, so callers
    // never receive a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
