/*
 * Binds the card_game_auto_recommend layout, whose root is a GradientConstraintLayout, to ten
 * typed child fields covering the game area, image cover, video container, icon, title, play
 * button, rating layout and several plain views. Both inflate overloads defer to bind, which looks
 * each child up once in a fixed order and either builds the binding or throws naming the first
 * missing id. Fields are final, so a binding always reflects the views found at bind time.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.views.InterceptFrameLayout;
import com.oplus.games.views.MultiImagesCardViewCover;
import com.oplus.games.views.PointAndReviewLayout;

public final class CardGameAutoRecommendBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGameArea;

  @NonNull
  public final MultiImagesCardViewCover contentImg;

  @NonNull
  public final InterceptFrameLayout flVideoContainer;

  /**
   * gameClickArea, playArea and vMask are typed only as View, so any view class with the matching
   * id satisfies them.
   */
  @NonNull
  public final View gameClickArea;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final View playArea;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final PointAndReviewLayout prLayout;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final View vMask;

  private CardGameAutoRecommendBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull ConstraintLayout clGameArea, @NonNull MultiImagesCardViewCover contentImg,
      @NonNull InterceptFrameLayout flVideoContainer, @NonNull View gameClickArea, @NonNull RoundImageView gameIcon,
      @NonNull View playArea, @NonNull TextView playBtn, @NonNull PointAndReviewLayout prLayout,
      @NonNull TextView tvGameTitle, @NonNull View vMask) {
    this.rootView = rootView;
    this.clGameArea = clGameArea;
    this.contentImg = contentImg;
    this.flVideoContainer = flVideoContainer;
    this.gameClickArea = gameClickArea;
    this.gameIcon = gameIcon;
    this.playArea = playArea;
    this.playBtn = playBtn;
    this.prLayout = prLayout;
    this.tvGameTitle = tvGameTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    // Returns the root as the gradient layout type rather than a plain View, so callers can use
    // its own methods without casting.
    return rootView;
  }

  @NonNull
  public static CardGameAutoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGameAutoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps a single path into bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_game_auto_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGameAutoRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other bindings, no field is the root itself; all ten are looked up among the
      // root's descendants.
      id = R.id.cl_game_area;
      ConstraintLayout clGameArea = ViewBindings.findChildViewById(rootView, id);
      if (clGameArea == null) {
        break missingId;
      }

      id = R.id.content_img;
      MultiImagesCardViewCover contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      InterceptFrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.game_click_area;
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

      id = R.id.pr_layout;
      // The rating layout is the eighth check; a missing one is only reported if the seven before
      // it were found.
      PointAndReviewLayout prLayout = ViewBindings.findChildViewById(rootView, id);
      if (prLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new CardGameAutoRecommendBinding((GradientConstraintLayout) rootView, clGameArea, contentImg,
          flVideoContainer, gameClickArea, gameIcon, playArea, playBtn, prLayout, tvGameTitle, vMask);
    }
    // For example, if play_btn is absent the last assignment was R.id.play_btn, so the message
    // names that id even though earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
