/*
 * Binds the card_game_genre layout to a Barrier, download and play buttons, icon, title, rating
 * layout and tag row, plus the root ConstraintLayout exposed again as contentLayout. Inflation
 * routes through bind, which resolves the children in a fixed order and throws naming the first
 * missing id, so a binding is only produced when the layout holds all seven looked-up views.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.views.PointAndReviewLayout;

public final class CardGameGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a constraint helper view; it is bound like any other child and must be present.
   */
  @NonNull
  public final Barrier bButtons;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final PointAndReviewLayout prLayout;

  @NonNull
  public final LinearLayout tagLayout;

  private CardGameGenreBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bButtons,
      @NonNull TextView btnDownload, @NonNull TextView btnPlay, @NonNull ConstraintLayout contentLayout,
      @NonNull RoundImageView gameIcon, @NonNull TextView gameTitle, @NonNull PointAndReviewLayout prLayout,
      @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.bButtons = bButtons;
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.contentLayout = contentLayout;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
    this.prLayout = prLayout;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGameGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGameGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and attached by hand afterward, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_game_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGameGenreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_buttons;
      // Lookups run b_buttons, btn_download, btn_play, game_icon, game_title, pr_layout,
      // tag_layout; the first null stops the search.
      Barrier bButtons = ViewBindings.findChildViewById(rootView, id);
      if (bButtons == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // contentLayout is the root cast rather than a lookup, so it sits between the checks without
      // touching id; a root that is not a ConstraintLayout throws ClassCastException here, after
      // the three button checks.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.game_icon;
      RoundImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.pr_layout;
      PointAndReviewLayout prLayout = ViewBindings.findChildViewById(rootView, id);
      if (prLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // contentLayout and the root argument are the same object, so getRoot and contentLayout
      // return identical views.
      return new CardGameGenreBinding((ConstraintLayout) rootView, bButtons, btnDownload, btnPlay, contentLayout,
          gameIcon, gameTitle, prLayout, tagLayout);
    }
    // If tag_layout alone is missing, every earlier lookup passed and the message names
    // tag_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
