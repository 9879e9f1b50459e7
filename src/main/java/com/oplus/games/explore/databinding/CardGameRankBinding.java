/*
 * Gives typed access to the views of the card_game_rank layout so callers can set them up without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, throws at the first one absent, and otherwise passes them
 * all to the private constructor. Every field is final and set once, so a binding holds the views
 * found at bind time; contentLayout and the root are one and the same view.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.ConstraintLayoutVisibleListenView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.views.PointAndReviewLayout;

public final class CardGameRankBinding implements ViewBinding {
  /**
   * Root of the card, kept with its concrete type so getRoot can return it without a cast at the
   * call site.
   */
  @NonNull
  private final ConstraintLayoutVisibleListenView rootView;

  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView playButton;

  /**
   * Not a child: bind assigns the root view here, so changes made through contentLayout apply to
   * the whole card.
   */
  @NonNull
  public final ConstraintLayoutVisibleListenView contentLayout;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final PointAndReviewLayout prLayout;

  @NonNull
  public final ConstraintLayout rankChangeLayout;

  @NonNull
  public final TextView rankChangeNum;

  @NonNull
  public final AppCompatImageView rankNewIcon;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Private so that bind is the only way in, which means every reference stored here was found and
   * is non-null.
   */
  private CardGameRankBinding(@NonNull ConstraintLayoutVisibleListenView rootView,
      @NonNull Barrier buttonsBarrier, @NonNull TextView downloadButton,
      @NonNull TextView playButton, @NonNull ConstraintLayoutVisibleListenView contentLayout,
      @NonNull RoundImageView gameIcon, @NonNull TextView gameTitle,
      @NonNull PointAndReviewLayout prLayout, @NonNull ConstraintLayout rankChangeLayout,
      @NonNull TextView rankChangeNum, @NonNull AppCompatImageView rankNewIcon,
      @NonNull TextView rankNum, @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.buttonsBarrier = buttonsBarrier;
    this.downloadButton = downloadButton;
    this.playButton = playButton;
    this.contentLayout = contentLayout;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
    this.prLayout = prLayout;
    this.rankChangeLayout = rankChangeLayout;
    this.rankChangeNum = rankChangeNum;
    this.rankNewIcon = rankNewIcon;
    this.rankNum = rankNum;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayoutVisibleListenView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until one adds it.
   */
  @NonNull
  public static CardGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs,
    // while parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayoutVisibleListenView with every listed id beneath it. A
   * different root type fails the cast with ClassCastException, and an absent id ends in a
   * NullPointerException that names it.
   */
  @NonNull
  public static CardGameRankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are absent the earliest is the one
    // reported: without both btn_play and game_title, the message names btn_play.
    missingId: {
      id = R.id.b_buttons;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root doubles as contentLayout with no lookup, so this entry can never be the missing
      // one, but the cast here throws before the remaining lookups if the root has another type.
      ConstraintLayoutVisibleListenView contentLayout = (ConstraintLayoutVisibleListenView) rootView;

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

      id = R.id.rank_change_layout;
      ConstraintLayout rankChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankChangeLayout == null) {
        break missingId;
      }

      id = R.id.rank_change_num;
      TextView rankChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (rankChangeNum == null) {
        break missingId;
      }

      id = R.id.rank_new;
      AppCompatImageView rankNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankNewIcon == null) {
        break missingId;
      }

      id = R.id.rank_num;
      TextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new CardGameRankBinding((ConstraintLayoutVisibleListenView) rootView, buttonsBarrier,
          downloadButton, playButton, contentLayout, gameIcon, gameTitle, prLayout,
          rankChangeLayout, rankChangeNum, rankNewIcon, rankNum, tagLayout);
    }
    // Reached only by a break; getResourceName turns the int id into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
