/*
 * Binds the layout_h5_card_view layout, whose root is a ConstraintLayout, and exposes twenty child
 * views as typed fields. These are five RoundImageViews, two ImageViews, seven TextViews, three
 * ConstraintLayouts, a RelativeLayout and two plain divider Views. The inflate overloads build the
 * tree and pass its root to bind. bind resolves every child by ID in a fixed order and throws
 * NullPointerException with the resource name of the first one absent. IDs come from the imported
 * com.oplus.games.mygames.R.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.mygames.R;

/**
 * Every public field is final and set once in the private constructor, so instances come only from
 * bind.
 */
public final class LayoutH5CardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared sorted by name, which is also the order in which bind checks their IDs.
   */
  @NonNull
  public final RelativeLayout communityContainer;

  @NonNull
  public final ConstraintLayout h5Group;

  @NonNull
  public final ConstraintLayout h5RankView;

  @NonNull
  public final RoundImageView headerBg;

  @NonNull
  public final View horizontalDividerLine;

  @NonNull
  public final ImageView imgGameIcon;

  @NonNull
  public final ConstraintLayout imgGroup;

  @NonNull
  public final RoundImageView imgH5CardBg;

  @NonNull
  public final RoundImageView imgH5Top1;

  @NonNull
  public final RoundImageView imgH5Top2;

  @NonNull
  public final RoundImageView imgH5Top3;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView tvCampaign;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvH5TankInfo;

  @NonNull
  public final TextView tvH5TitleDes;

  @NonNull
  public final TextView tvPlayGame;

  @NonNull
  public final TextView tvSmallPlay;

  @NonNull
  public final View verticalDividerLine;

  /**
   * Parameters arrive in the same order as the fields. Several share a type (five RoundImageView,
   * seven TextView, three ConstraintLayout), so swapping two of the same type still compiles but
   * binds the wrong view.
   */
  private LayoutH5CardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout communityContainer, @NonNull ConstraintLayout h5Group,
      @NonNull ConstraintLayout h5RankView, @NonNull RoundImageView headerBg,
      @NonNull View horizontalDividerLine, @NonNull ImageView imgGameIcon,
      @NonNull ConstraintLayout imgGroup, @NonNull RoundImageView imgH5CardBg,
      @NonNull RoundImageView imgH5Top1, @NonNull RoundImageView imgH5Top2,
      @NonNull RoundImageView imgH5Top3, @NonNull ImageView imgInfo, @NonNull TextView tvCampaign,
      @NonNull TextView tvCommunity, @NonNull TextView tvGameName, @NonNull TextView tvH5TankInfo,
      @NonNull TextView tvH5TitleDes, @NonNull TextView tvPlayGame, @NonNull TextView tvSmallPlay,
      @NonNull View verticalDividerLine) {
    this.rootView = rootView;
    this.communityContainer = communityContainer;
    this.h5Group = h5Group;
    this.h5RankView = h5RankView;
    this.headerBg = headerBg;
    this.horizontalDividerLine = horizontalDividerLine;
    this.imgGameIcon = imgGameIcon;
    this.imgGroup = imgGroup;
    this.imgH5CardBg = imgH5CardBg;
    this.imgH5Top1 = imgH5Top1;
    this.imgH5Top2 = imgH5Top2;
    this.imgH5Top3 = imgH5Top3;
    this.imgInfo = imgInfo;
    this.tvCampaign = tvCampaign;
    this.tvCommunity = tvCommunity;
    this.tvGameName = tvGameName;
    this.tvH5TankInfo = tvH5TankInfo;
    this.tvH5TitleDes = tvH5TitleDes;
    this.tvPlayGame = tvPlayGame;
    this.tvSmallPlay = tvSmallPlay;
    this.verticalDividerLine = verticalDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutH5CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutH5CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching here would make inflate return the
    // parent instead of the card root.
    View root = inflater.inflate(R.layout.layout_h5_card_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutH5CardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is updated before every lookup so that, when a break leaves the block, it holds the ID
      // of the view that was not found.
      id = R.id.community_container;
      RelativeLayout communityContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityContainer == null) {
        break missingId;
      }

      id = R.id.h5_group;
      ConstraintLayout h5Group = ViewBindings.findChildViewById(rootView, id);
      if (h5Group == null) {
        break missingId;
      }

      id = R.id.h5_rank_view;
      ConstraintLayout h5RankView = ViewBindings.findChildViewById(rootView, id);
      if (h5RankView == null) {
        break missingId;
      }

      id = R.id.header_bg;
      // A view that has this ID but another class fails with ClassCastException at this assignment
      // rather than taking the break.
      RoundImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.horizontal_divider_line;
      View horizontalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividerLine == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      ImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.img_group;
      ConstraintLayout imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.img_h5_card_bg;
      RoundImageView imgH5CardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgH5CardBg == null) {
        break missingId;
      }

      // Checks stop at the first gap. If both img_h5_top1 and tv_game_name were absent, the
      // exception would name img_h5_top1, since it is looked up earlier.
      id = R.id.img_h5_top1;
      RoundImageView imgH5Top1 = ViewBindings.findChildViewById(rootView, id);
      if (imgH5Top1 == null) {
        break missingId;
      }

      id = R.id.img_h5_top2;
      RoundImageView imgH5Top2 = ViewBindings.findChildViewById(rootView, id);
      if (imgH5Top2 == null) {
        break missingId;
      }

      id = R.id.img_h5_top3;
      RoundImageView imgH5Top3 = ViewBindings.findChildViewById(rootView, id);
      if (imgH5Top3 == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.tv_campaign;
      TextView tvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_h5_tank_info;
      TextView tvH5TankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvH5TankInfo == null) {
        break missingId;
      }

      id = R.id.tv_h5_title_des;
      TextView tvH5TitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvH5TitleDes == null) {
        break missingId;
      }

      id = R.id.tv_play_game;
      TextView tvPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayGame == null) {
        break missingId;
      }

      id = R.id.tv_small_play;
      TextView tvSmallPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPlay == null) {
        break missingId;
      }

      id = R.id.vertical_divider_line;
      View verticalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LayoutH5CardViewBinding((ConstraintLayout) rootView, communityContainer, h5Group,
          h5RankView, headerBg, horizontalDividerLine, imgGameIcon, imgGroup, imgH5CardBg,
          imgH5Top1, imgH5Top2, imgH5Top3, imgInfo, tvCampaign, tvCommunity, tvGameName,
          tvH5TankInfo, tvH5TitleDes, tvPlayGame, tvSmallPlay, verticalDividerLine);
    }
    // This is only reached after a break. getResourceName yields the package:type/entry form of
    // the missing ID, and an ID unknown to the resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
