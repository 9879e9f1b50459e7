/*
 * Binds the exp_community_level_item_layout views to public final fields, with the root
 * ConstraintLayout doubling as the item container. The inflate overloads produce the tree and pass
 * it to bind. bind looks up nine child ids in order, takes the root itself for the container, and
 * constructs the object only once everything is found. On the first missing id it throws
 * NullPointerException naming that id, so a partial binding is never returned.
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

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.ui.LevelIcon;

public final class ExpCommunityLevelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so only View methods are reachable without a cast; the same holds for
   * topGap.
   */
  @NonNull
  public final View bottomGap;

  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView gameDescText;

  @NonNull
  public final TextView gameTitleText;

  /**
   * Always the same object as rootView, since bind passes the root for both; changes made through
   * either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LevelIcon levelIcon;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View topGap;

  @NonNull
  public final RoundImageView userIcon;

  /**
   * Parameter order differs from field order: clItemContainer comes third and maps to
   * itemContainer, imgRightArraw maps to rightArrow, and the tv parameters map to gameDescText and
   * gameTitleText.
   */
  private ExpCommunityLevelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGap, @NonNull ConstraintLayout clItemContainer,
      @NonNull ConstraintLayout contentGroup, @NonNull RoundImageView imgGameIcon,
      @NonNull ImageView imgRightArraw, @NonNull RoundImageView imgUserIcon,
      @NonNull LevelIcon levelIcon, @NonNull View topGap, @NonNull TextView tvGameDesc,
      @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.bottomGap = bottomGap;
    this.itemContainer = clItemContainer;
    this.contentGroup = contentGroup;
    this.gameIcon = imgGameIcon;
    this.rightArrow = imgRightArraw;
    this.userIcon = imgUserIcon;
    this.levelIcon = levelIcon;
    this.topGap = topGap;
    this.gameDescText = tvGameDesc;
    this.gameTitleText = tvGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCommunityLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCommunityLevelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_community_level_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCommunityLevelItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = R.id.bottom_gap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      // The item container is the root view itself.
      ConstraintLayout clItemContainer = (ConstraintLayout) rootView;

      id = R.id.content_group;
      ConstraintLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      // gameIcon and userIcon are both RoundImageView, so their arguments at the constructor call
      // must not be swapped; the compiler would not catch it.
      RoundImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.img_right_arraw;
      ImageView imgRightArraw = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArraw == null) {
        break missingId;
      }

      id = R.id.img_user_icon;
      RoundImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.level_icon;
      LevelIcon levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.top_gap;
      View topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      return new ExpCommunityLevelItemLayoutBinding((ConstraintLayout) rootView, bottomGap,
          clItemContainer, contentGroup, imgGameIcon, imgRightArraw, imgUserIcon, levelIcon, topGap,
          tvGameDesc, tvGameTitle);
    }
    // Only the earliest missing id in lookup order is named. For example, with both level_icon and
    // top_gap absent, id still holds R.id.level_icon when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
