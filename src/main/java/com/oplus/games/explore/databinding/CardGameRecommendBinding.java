/*
 * Gives typed access to the views of the card_game_recommend layout. The inflate overloads build
 * the tree and delegate to bind. bind resolves twelve child ids in sequence and either stops with
 * an exception at the first absent one or builds the binding from all of them through the private
 * constructor. The root must be a GradientConstraintLayout, and each stored reference is final, so
 * views replaced in the tree later are only picked up by calling bind again.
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
import com.oplus.games.views.PointAndReviewLayout;

public final class CardGameRecommendBinding implements ViewBinding {
  /**
   * Kept as GradientConstraintLayout so getRoot returns the concrete type that bind cast it to.
   */
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gameArea;

  @NonNull
  public final RoundImageView contentImage;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final InterceptFrameLayout videoContainer;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup for game_click_area;
   * the same holds for playArea and mask.
   */
  @NonNull
  public final View gameClickArea;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final View playArea;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final PointAndReviewLayout prLayout;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final View mask;

  /**
   * Only bind calls this, after all twelve lookups have succeeded, so no argument reaches it as
   * null.
   */
  private CardGameRecommendBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull ConstraintLayout gameArea, @NonNull RoundImageView contentImage,
      @NonNull TextView contentTitle, @NonNull InterceptFrameLayout videoContainer,
      @NonNull View gameClickArea, @NonNull RoundImageView gameIcon, @NonNull View playArea,
      @NonNull TextView playButton, @NonNull PointAndReviewLayout prLayout,
      @NonNull TextView gameDesc, @NonNull TextView gameTitle, @NonNull View mask) {
    this.rootView = rootView;
    this.gameArea = gameArea;
    this.contentImage = contentImage;
    this.contentTitle = contentTitle;
    this.videoContainer = videoContainer;
    this.gameClickArea = gameClickArea;
    this.gameIcon = gameIcon;
    this.playArea = playArea;
    this.playButton = playButton;
    this.prLayout = prLayout;
    this.gameDesc = gameDesc;
    this.gameTitle = gameTitle;
    this.mask = mask;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, leaving the caller to
   * place the returned root.
   */
  @NonNull
  public static CardGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind always
    // receives the card itself. With attachToParent true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.card_game_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another type makes the final cast throw ClassCastException, but only after every
   * child lookup has succeeded.
   */
  @NonNull
  public static CardGameRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found. With content_img absent, cl_game_area passes and the exception names content_img.
    missingId: {
      id = R.id.cl_game_area;
      ConstraintLayout gameArea = ViewBindings.findChildViewById(rootView, id);
      if (gameArea == null) {
        break missingId;
      }

      id = R.id.content_img;
      RoundImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      InterceptFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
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
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.pr_layout;
      PointAndReviewLayout prLayout = ViewBindings.findChildViewById(rootView, id);
      if (prLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      return new CardGameRecommendBinding((GradientConstraintLayout) rootView, gameArea,
          contentImage, contentTitle, videoContainer, gameClickArea, gameIcon, playArea, playButton,
          prLayout, gameDesc, gameTitle, mask);
    }
    // The message is the fixed prefix joined with the full resource name, for example ending in
    // id/v_mask when only v_mask is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
