/*
 * Binds the fav_posts_item layout's views to typed fields so callers don't repeat ID lookups. Both
 * inflate overloads end in bind. bind looks up twenty-one child views by ID in a fixed order and
 * hands them, with the root, to the private constructor. No object is built until every lookup
 * succeeds. The binding holds only final references, so it keeps pointing at the views found at
 * bind time even if the tree changes later.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

/**
 * Implements ViewBinding so generic code can reach the layout's top view through getRoot, while
 * the public fields give direct access to each named child.
 */
public final class FavPostsItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot, which narrows the return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout imgGroup;

  @NonNull
  public final ImageView ivFavAction;

  @NonNull
  public final ImageView ivGreatImg;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final LottieAnimationView lavGreet;

  @NonNull
  public final RecyclerView recImg;

  @NonNull
  public final RoundImageView singleImg;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tvComment;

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
  public final View vDivider;

  @NonNull
  public final ViewSwitcher vsGreet;

  @NonNull
  public final CardView youtubeContainer;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor only stores references and checks nothing itself.
   */
  private FavPostsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ConstraintLayout imgGroup, @NonNull ImageView ivFavAction,
      @NonNull ImageView ivGreatImg, @NonNull RoundImageView ivUserAvatar,
      @NonNull LottieAnimationView lavGreet, @NonNull RecyclerView recImg,
      @NonNull RoundImageView singleImg, @NonNull LinearLayout tipContainer,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvFavAction,
      @NonNull TextView tvGreatNum, @NonNull TextView tvTime, @NonNull TextView tvTipPic,
      @NonNull TextView tvTipVideo, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View vDivider, @NonNull ViewSwitcher vsGreet, @NonNull CardView youtubeContainer) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imgGroup = imgGroup;
    this.ivFavAction = ivFavAction;
    this.ivGreatImg = ivGreatImg;
    this.ivUserAvatar = ivUserAvatar;
    this.lavGreet = lavGreet;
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
    this.vDivider = vDivider;
    this.vsGreet = vsGreet;
    this.youtubeContainer = youtubeContainer;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied, and the caller must
   * add the root to a hierarchy itself.
   */
  @NonNull
  public static FavPostsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavPostsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching; attaching, if wanted, happens separately below.
    View root = inflater.inflate(R.layout.fav_posts_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the returned binding's root is already in the
    // parent when requested.
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws NullPointerException naming the first missing
   * view; a root that is not a ConstraintLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static FavPostsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still holds the failing view's ID; for
      // example, if tv_time is absent, id equals R.id.tv_time when control leaves, and the views
      // already found are discarded.
      id = R.id.btn_play;
      // findChildViewById searches below rootView for the ID; a null result is the only way out of
      // the block other than the return.
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.img_group;
      ConstraintLayout imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.iv_fav_action;
      ImageView ivFavAction = ViewBindings.findChildViewById(rootView, id);
      if (ivFavAction == null) {
        break missingId;
      }

      id = R.id.iv_great_img;
      ImageView ivGreatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGreatImg == null) {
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
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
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

      // Reached only after all twenty-one lookups succeed, so every constructor argument is
      // non-null.
      return new FavPostsItemBinding((ConstraintLayout) rootView, btnPlay, imgGroup, ivFavAction,
          ivGreatImg, ivUserAvatar, lavGreet, recImg, singleImg, tipContainer, tvComment, tvContent,
          tvFavAction, tvGreatNum, tvTime, tvTipPic, tvTipVideo, tvTitle, tvUserName, vDivider,
          vsGreet, youtubeContainer);
    }
    // Runs only on the failure path; getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
