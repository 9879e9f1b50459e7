/*
 * Holds typed references to the views of the center_community_itm layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root to bind directly. bind resolves
 * 24 child views by id in a fixed order and builds the holder only when all of them are found;
 * otherwise it throws, naming the first id that was absent. All fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.CenterNearButton;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.usercenter.badge.ui.LevelIcon;

public final class CenterCommunityItmBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the supplied root to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once in the constructor from a view that bind has already
   * checked is non-null, which is what makes the NonNull annotations hold.
   */
  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout groupGreet;

  @NonNull
  public final ConstraintLayout imgGroup;

  @NonNull
  public final ImageView ivGreatImg;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final LottieAnimationView lavGreet;

  @NonNull
  public final LevelIcon levelIcon;

  @NonNull
  public final RecyclerView recImg;

  @NonNull
  public final RoundImageView singleImg;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final CenterNearButton tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavAction;

  @NonNull
  public final TextView tvGreatNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipPic;

  @NonNull
  public final TextView tvTipVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ViewSwitcher vsGreet;

  @NonNull
  public final CardView youtubeContainer;

  /**
   * Private so that instances come only from bind, which has ruled out null for every argument;
   * the constructor stores them without further checks.
   */
  private CenterCommunityItmBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull ImageView btnPlay,
      @NonNull LinearLayout groupGreet, @NonNull ConstraintLayout imgGroup,
      @NonNull ImageView ivGreatImg, @NonNull AppCompatImageView ivMore,
      @NonNull RoundImageView ivUserAvatar, @NonNull LottieAnimationView lavGreet,
      @NonNull LevelIcon levelIcon, @NonNull RecyclerView recImg,
      @NonNull RoundImageView singleImg, @NonNull LinearLayout tipContainer,
      @NonNull CenterNearButton tvComment, @NonNull TextView tvContent, @NonNull TextView tvFavAction,
      @NonNull TextView tvGreatNum, @NonNull TextView tvTime, @NonNull TextView tvTipPic,
      @NonNull TextView tvTipVideo, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoDuration, @NonNull ViewSwitcher vsGreet,
      @NonNull CardView youtubeContainer) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.btnPlay = btnPlay;
    this.groupGreet = groupGreet;
    this.imgGroup = imgGroup;
    this.ivGreatImg = ivGreatImg;
    this.ivMore = ivMore;
    this.ivUserAvatar = ivUserAvatar;
    this.lavGreet = lavGreet;
    this.levelIcon = levelIcon;
    this.recImg = recImg;
    this.singleImg = singleImg;
    this.tipContainer = tipContainer;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFavAction = tvFavAction;
    this.tvGreatNum = tvGreatNum;
    this.tvTime = tvTime;
    this.tvTipPic = tvTipPic;
    this.tvTipVideo = tvTipVideo;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVideoDuration = tvVideoDuration;
    this.vsGreet = vsGreet;
    this.youtubeContainer = youtubeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCommunityItmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCommunityItmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout parameters for
    // the root while keeping attachment under this method's control; the inflater then returns the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.center_community_itm, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the view is added before bind runs, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCommunityItmBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a failed lookup the code below the
    // block can still report which view was missing.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks past the constructor
    // call to the error path, and only a run in which all 24 lookups succeed reaches the return.
    // Since lookups follow this order, when several ids are absent the one reported is the
    // earliest, e.g. badge_layout before btn_play.
    missingId: {
      id = R.id.badge_layout;
      // findChildViewById searches the views below rootView, and its result is cast to the
      // variable's declared type, so a view with this id but a different type throws
      // ClassCastException instead of breaking out.
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.group_greet;
      LinearLayout groupGreet = ViewBindings.findChildViewById(rootView, id);
      if (groupGreet == null) {
        break missingId;
      }

      id = R.id.img_group;
      ConstraintLayout imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.iv_great_img;
      ImageView ivGreatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGreatImg == null) {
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

      id = R.id.lav_greet;
      LottieAnimationView lavGreet = ViewBindings.findChildViewById(rootView, id);
      if (lavGreet == null) {
        break missingId;
      }

      id = R.id.level_icon;
      LevelIcon levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RecyclerView recImg = ViewBindings.findChildViewById(rootView, id);
      if (recImg == null) {
        break missingId;
      }

      id = R.id.single_img;
      RoundImageView singleImg = ViewBindings.findChildViewById(rootView, id);
      if (singleImg == null) {
        break missingId;
      }

      id = R.id.tip_container;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      CenterNearButton tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fav_action;
      TextView tvFavAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFavAction == null) {
        break missingId;
      }

      id = R.id.tv_great_num;
      TextView tvGreatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGreatNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_pic;
      TextView tvTipPic = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPic == null) {
        break missingId;
      }

      id = R.id.tv_tip_video;
      TextView tvTipVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipVideo == null) {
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

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.vs_greet;
      ViewSwitcher vsGreet = ViewBindings.findChildViewById(rootView, id);
      if (vsGreet == null) {
        break missingId;
      }

      id = R.id.youtube_container;
      CardView youtubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; this cast is the only type check applied
      // to the root itself.
      return new CenterCommunityItmBinding((ConstraintLayout) rootView, badgeLayout, btnPlay,
          groupGreet, imgGroup, ivGreatImg, ivMore, ivUserAvatar, lavGreet, levelIcon, recImg,
          singleImg, tipContainer, tvComment, tvContent, tvFavAction, tvGreatNum, tvTime, tvTipPic,
          tvTipVideo, tvTitle, tvUserName, tvVideoDuration, vsGreet, youtubeContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the child by its resource name, such as one ending in id/tv_title, rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout and this binding disagree about which views exist; no binding is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
