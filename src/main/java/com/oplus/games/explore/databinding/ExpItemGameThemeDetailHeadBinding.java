/*
 * Binds the exp_item_game_theme_detail_head layout's five child views, two RoundImageViews, a
 * GradientConstraintLayout and two ConstraintLayouts, to typed fields. inflate builds the view
 * tree and hands its root to bind. bind resolves the five IDs in order and either builds the
 * binding or throws NullPointerException naming the first ID it could not find. Callers read the
 * final fields directly; nothing in the class changes after construction.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemGameThemeDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are shorter than the layout IDs: horizontalIcon comes from
   * iv_game_theme_horizontal, group from layout_game_theme_detail_group, img from
   * layout_game_theme_detail_img and youtubeGroup from youtube_game_theme_detail_group.
   */
  @NonNull
  public final RoundImageView horizontalIcon;

  @NonNull
  public final RoundImageView verticalIcon;

  @NonNull
  public final GradientConstraintLayout group;

  @NonNull
  public final ConstraintLayout img;

  @NonNull
  public final ConstraintLayout youtubeGroup;

  /**
   * The two RoundImageViews come first and the two ConstraintLayouts last. Because same-typed
   * neighbours could be swapped without a compile error, the call in bind must keep exactly this
   * order.
   */
  private ExpItemGameThemeDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivGameThemeHorizontal, @NonNull RoundImageView ivGameThemeVertical,
      @NonNull GradientConstraintLayout layoutGameThemeDetailGroup,
      @NonNull ConstraintLayout layoutGameThemeDetailImg,
      @NonNull ConstraintLayout youtubeGameThemeDetailGroup) {
    this.rootView = rootView;
    this.horizontalIcon = ivGameThemeHorizontal;
    this.verticalIcon = ivGameThemeVertical;
    this.group = layoutGameThemeDetailGroup;
    this.img = layoutGameThemeDetailImg;
    this.youtubeGroup = youtubeGameThemeDetailGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemGameThemeDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is inflated without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemGameThemeDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.exp_item_game_theme_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemGameThemeDetailHeadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the failure message can name the missing view.
    int id;
    // The lookups run in field order, and the first null jumps past the return with id left at
    // that lookup. With the vertical icon missing, the message names iv_game_theme_vertical, and
    // the group, img and youtube views are never searched.
    missingId: {
      id = R.id.iv_game_theme_horizontal;
      RoundImageView ivGameThemeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivGameThemeHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_game_theme_vertical;
      RoundImageView ivGameThemeVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivGameThemeVertical == null) {
        break missingId;
      }

      id = R.id.layout_game_theme_detail_group;
      GradientConstraintLayout layoutGameThemeDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameThemeDetailGroup == null) {
        break missingId;
      }

      id = R.id.layout_game_theme_detail_img;
      ConstraintLayout layoutGameThemeDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameThemeDetailImg == null) {
        break missingId;
      }

      id = R.id.youtube_game_theme_detail_group;
      ConstraintLayout youtubeGameThemeDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (youtubeGameThemeDetailGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the children are already
      // typed by their lookups.
      return new ExpItemGameThemeDetailHeadBinding((ConstraintLayout) rootView, ivGameThemeHorizontal,
          ivGameThemeVertical, layoutGameThemeDetailGroup, layoutGameThemeDetailImg, youtubeGameThemeDetailGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
