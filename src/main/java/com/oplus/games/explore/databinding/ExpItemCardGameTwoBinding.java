/*
 * Binds the exp_item_card_game_two layout to twelve typed child views under a
 * GradientConstraintLayout root. inflate creates the tree and delegates to bind, which checks
 * every id in order and builds the binding in one step, so no partly filled instance can exist.
 * gameClickArea and playArea are bound as plain View, so only View methods are available on them
 * without a cast. The gameArea field holds the view with id cl_game_area.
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

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemCardGameTwoBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gameArea;

  @NonNull
  public final RoundImageView contentImg;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final View gameClickArea;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final View playArea;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final LinearLayout tagArea;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagTitle;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * The clGameArea parameter is stored in gameArea. Arguments must follow bind's order, because
   * several neighbouring parameters share a type (TextView, RoundImageView, View), so a swap would
   * still compile but bind the wrong views.
   */
  private ExpItemCardGameTwoBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull ConstraintLayout clGameArea, @NonNull RoundImageView contentImg,
      @NonNull TextView contentTitle, @NonNull View gameClickArea, @NonNull RoundImageView gameIcon,
      @NonNull View playArea, @NonNull TextView playBtn, @NonNull LinearLayout tagArea,
      @NonNull ImageView tagIcon, @NonNull TextView tagTitle, @NonNull TextView tvGameDesc,
      @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.gameArea = clGameArea;
    this.contentImg = contentImg;
    this.contentTitle = contentTitle;
    this.gameClickArea = gameClickArea;
    this.gameIcon = gameIcon;
    this.playArea = playArea;
    this.playBtn = playBtn;
    this.tagArea = tagArea;
    this.tagIcon = tagIcon;
    this.tagTitle = tagTitle;
    this.tvGameDesc = tvGameDesc;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemCardGameTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemCardGameTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflating, so parent must be non-null when
    // attachToParent is true. A null parent with false inflates without parent layout params.
    View root = inflater.inflate(R.layout.exp_item_card_game_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemCardGameTwoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cl_game_area;
      ConstraintLayout clGameArea = ViewBindings.findChildViewById(rootView, id);
      if (clGameArea == null) {
        break missingId;
      }

      id = R.id.content_img;
      RoundImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.game_click_area;
      // Typed as View, so this lookup succeeds whatever widget class carries game_click_area.
      View gameClickArea = ViewBindings.findChildViewById(rootView, id);
      if (gameClickArea == null) {
        break missingId;
      }

      id = R.id.game_icon;
      RoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.play_area;
      View playArea = ViewBindings.findChildViewById(rootView, id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.tag_area;
      // tagArea must be a LinearLayout. Any other class under tag_area fails at this assignment
      // with ClassCastException, not with the missing-view error.
      LinearLayout tagArea = ViewBindings.findChildViewById(rootView, id);
      if (tagArea == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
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

      // The cast happens only after all twelve lookups pass. A root of another class fails here
      // with ClassCastException.
      return new ExpItemCardGameTwoBinding((GradientConstraintLayout) rootView, clGameArea,
          contentImg, contentTitle, gameClickArea, gameIcon, playArea, playBtn, tagArea, tagIcon,
          tagTitle, tvGameDesc, tvGameTitle);
    }
    // A layout that is missing play_btn but none of the earlier ids ends here with id equal to
    // R.id.play_btn, and the exception text ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
