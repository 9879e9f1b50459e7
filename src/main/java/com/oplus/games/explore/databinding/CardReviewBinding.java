/*
 * Holds direct references to every view in the card_review layout that has an ID, so callers can
 * fill a review card without repeated lookups. Creation always ends in bind. inflate passes a null
 * parent to inflateWithParent, which inflates the layout, adds it to the parent if asked, and then
 * binds it. bind resolves all twenty-eight child views in a fixed order. It either builds the
 * binding or throws on the first ID it cannot find. Once built, every field is final, so one
 * binding belongs to one inflated view tree for its whole life.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardView.COUIShadowCardView;
import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.views.OPImagesContainerView;
import com.oplus.games.views.OPPraiseView;
import com.oplus.games.views.ORatingBar;
import com.oplus.games.views.PointAndReviewLayout;

public final class CardReviewBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out only through getRoot. It is the same view
   * object that bind received and cast, not a copy or a lookup result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier is a layout helper rather than a drawn view. Because it carries an ID,
   * bind still looks it up under b_change_area, a name that differs from the field's, and fails if
   * it is absent.
   */
  @NonNull
  public final Barrier changeArea;

  @NonNull
  public final BadgeItemLayout badgeLayoutReview;

  @NonNull
  public final GradientConstraintLayout gameBottomLayout;

  @NonNull
  public final TextView gameCommentContent;

  @NonNull
  public final LinearLayout gameCommentContentLayout;

  @NonNull
  public final ORatingBar gameCommentScore;

  @NonNull
  public final RoundImageView gameIconOne;

  @NonNull
  public final RoundImageView gameIconTwo;

  @NonNull
  public final TextView gameTitleOne;

  @NonNull
  public final TextView gameTitleTwo;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. Changing this
   * field's visibility therefore shows or hides that whole set at once, rather than only one view.
   */
  @NonNull
  public final Group gameTopLayout;

  @NonNull
  public final RoundImageView gameUserIcon;

  @NonNull
  public final ConstraintLayout gameUserLayout;

  @NonNull
  public final TextView gameUserName;

  @NonNull
  public final OPImagesContainerView imgList;

  @NonNull
  public final COUIShadowCardView itemCardView;

  @NonNull
  public final PointAndReviewLayout prlGame;

  @NonNull
  public final LinearLayout replyGreatGroup;

  @NonNull
  public final TextView replyGreatNum;

  @NonNull
  public final LinearLayout replyGroup;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final OPPraiseView replyPraise;

  @NonNull
  public final LinearLayout replyTreadGroup;

  @NonNull
  public final ImageView replyTreadImg;

  @NonNull
  public final TextView replyTreadNum;

  @NonNull
  public final RoundImageView topImg;

  @NonNull
  public final RoundImageView topImgMask;

  @NonNull
  public final TextView tvUserPlayInfo;

  /**
   * Private, so instances come only from bind after every argument has been checked for null. The
   * argument order must match the call in bind exactly. Many parameters share a type (gameTitleOne
   * and gameTitleTwo are both TextView), so a swapped pair would still compile and bind the wrong
   * views.
   */
  private CardReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier changeArea,
      @NonNull BadgeItemLayout badgeLayoutReview, @NonNull GradientConstraintLayout gameBottomLayout,
      @NonNull TextView gameCommentContent, @NonNull LinearLayout gameCommentContentLayout,
      @NonNull ORatingBar gameCommentScore, @NonNull RoundImageView gameIconOne,
      @NonNull RoundImageView gameIconTwo, @NonNull TextView gameTitleOne,
      @NonNull TextView gameTitleTwo, @NonNull Group gameTopLayout,
      @NonNull RoundImageView gameUserIcon, @NonNull ConstraintLayout gameUserLayout,
      @NonNull TextView gameUserName, @NonNull OPImagesContainerView imgList,
      @NonNull COUIShadowCardView itemCardView, @NonNull PointAndReviewLayout prlGame,
      @NonNull LinearLayout replyGreatGroup, @NonNull TextView replyGreatNum,
      @NonNull LinearLayout replyGroup, @NonNull TextView replyNum, @NonNull OPPraiseView replyPraise,
      @NonNull LinearLayout replyTreadGroup, @NonNull ImageView replyTreadImg,
      @NonNull TextView replyTreadNum, @NonNull RoundImageView topImg,
      @NonNull RoundImageView topImgMask, @NonNull TextView tvUserPlayInfo) {
    this.rootView = rootView;
    this.changeArea = changeArea;
    this.badgeLayoutReview = badgeLayoutReview;
    this.gameBottomLayout = gameBottomLayout;
    this.gameCommentContent = gameCommentContent;
    this.gameCommentContentLayout = gameCommentContentLayout;
    this.gameCommentScore = gameCommentScore;
    this.gameIconOne = gameIconOne;
    this.gameIconTwo = gameIconTwo;
    this.gameTitleOne = gameTitleOne;
    this.gameTitleTwo = gameTitleTwo;
    this.gameTopLayout = gameTopLayout;
    this.gameUserIcon = gameUserIcon;
    this.gameUserLayout = gameUserLayout;
    this.gameUserName = gameUserName;
    this.imgList = imgList;
    this.itemCardView = itemCardView;
    this.prlGame = prlGame;
    this.replyGreatGroup = replyGreatGroup;
    this.replyGreatNum = replyGreatNum;
    this.replyGroup = replyGroup;
    this.replyNum = replyNum;
    this.replyPraise = replyPraise;
    this.replyTreadGroup = replyTreadGroup;
    this.replyTreadImg = replyTreadImg;
    this.replyTreadNum = replyTreadNum;
    this.topImg = topImg;
    this.topImgMask = topImgMask;
    this.tvUserPlayInfo = tvUserPlayInfo;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout there, so callers get the
   * concrete type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has nothing to
   * build the root's layout params against, so whoever later adds this view supplies them.
   */
  @NonNull
  public static CardReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets the root's layout params be created for that parent's type.
   * Because attachToRoot stays false, the view returned is always the layout's own root, which
   * bind requires; attaching is then done here with addView. When attachToParent is true, parent
   * must be non-null, since parent.addView is called on it directly.
   */
  @NonNull
  public static CardReviewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.card_review, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CardReviewBinding bind(@NonNull View rootView) {
    // Before each search, id is set to the ID being looked up, so after a break it names exactly
    // the view that was not found.
    int id;
    // The labeled block is a single failure exit. Every lookup breaks out of it on null, and only
    // a complete set of views reaches the return inside it. Lookups run in the order below and
    // stop at the first miss. For example, if both game_icon_one and top_img are absent, the loop
    // stops at game_icon_one and the error names it, never top_img.
    missingId: {
      id = R.id.b_change_area;
      // findChildViewById has a generic return type, so the cast to Barrier happens at this
      // assignment. A view of a different class under this ID throws ClassCastException here
      // instead of breaking out.
      Barrier changeArea = ViewBindings.findChildViewById(rootView, id);
      if (changeArea == null) {
        break missingId;
      }
      id = R.id.badge_layout_review;
      BadgeItemLayout badgeLayoutReview = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayoutReview == null) {
        break missingId;
      }
      id = R.id.game_bottom_layout;
      GradientConstraintLayout gameBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameBottomLayout == null) {
        break missingId;
      }
      id = R.id.game_comment_content;
      TextView gameCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentContent == null) {
        break missingId;
      }
      id = R.id.game_comment_content_layout;
      LinearLayout gameCommentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentContentLayout == null) {
        break missingId;
      }
      id = R.id.game_comment_score;
      ORatingBar gameCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentScore == null) {
        break missingId;
      }
      id = R.id.game_icon_one;
      RoundImageView gameIconOne = ViewBindings.findChildViewById(rootView, id);
      if (gameIconOne == null) {
        break missingId;
      }
      id = R.id.game_icon_two;
      RoundImageView gameIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (gameIconTwo == null) {
        break missingId;
      }
      id = R.id.game_title_one;
      TextView gameTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleOne == null) {
        break missingId;
      }
      id = R.id.game_title_two;
      TextView gameTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTwo == null) {
        break missingId;
      }
      id = R.id.game_top_layout;
      Group gameTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTopLayout == null) {
        break missingId;
      }
      id = R.id.game_user_icon;
      RoundImageView gameUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameUserIcon == null) {
        break missingId;
      }
      id = R.id.game_user_layout;
      ConstraintLayout gameUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameUserLayout == null) {
        break missingId;
      }
      id = R.id.game_user_name;
      TextView gameUserName = ViewBindings.findChildViewById(rootView, id);
      if (gameUserName == null) {
        break missingId;
      }
      id = R.id.img_list;
      OPImagesContainerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }
      id = R.id.item_card_view;
      COUIShadowCardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }
      id = R.id.prl_game;
      PointAndReviewLayout prlGame = ViewBindings.findChildViewById(rootView, id);
      if (prlGame == null) {
        break missingId;
      }
      id = R.id.reply_great_group;
      LinearLayout replyGreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatGroup == null) {
        break missingId;
      }
      id = R.id.reply_great_num;
      TextView replyGreatNum = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatNum == null) {
        break missingId;
      }
      id = R.id.reply_group;
      LinearLayout replyGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyGroup == null) {
        break missingId;
      }
      id = R.id.reply_num;
      TextView replyNum = ViewBindings.findChildViewById(rootView, id);
      if (replyNum == null) {
        break missingId;
      }
      id = R.id.reply_praise;
      OPPraiseView replyPraise = ViewBindings.findChildViewById(rootView, id);
      if (replyPraise == null) {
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
      id = R.id.reply_tread_num;
      TextView replyTreadNum = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadNum == null) {
        break missingId;
      }
      id = R.id.top_img;
      RoundImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }
      id = R.id.top_img_mask;
      RoundImageView topImgMask = ViewBindings.findChildViewById(rootView, id);
      if (topImgMask == null) {
        break missingId;
      }
      id = R.id.tv_user_play_info;
      TextView tvUserPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPlayInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast assumes the layout root is
      // a ConstraintLayout; any other root class throws ClassCastException even though every child
      // was found.
      return new CardReviewBinding((ConstraintLayout) rootView, changeArea, badgeLayoutReview,
          gameBottomLayout, gameCommentContent, gameCommentContentLayout, gameCommentScore,
          gameIconOne, gameIconTwo, gameTitleOne, gameTitleTwo, gameTopLayout, gameUserIcon,
          gameUserLayout, gameUserName, imgList, itemCardView, prlGame, replyGreatGroup,
          replyGreatNum, replyGroup, replyNum, replyPraise, replyTreadGroup, replyTreadImg,
          replyTreadNum, topImg, topImgMask, tvUserPlayInfo);
    }
    // Converts the numeric ID to its resource name so the message identifies the view. For
    // example, a missing reply_num yields a name ending in id/reply_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a missing view is never returned, which keeps every
    // @NonNull field actually non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
