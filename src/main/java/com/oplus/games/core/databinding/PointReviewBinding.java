/*
 * Binds a ConstraintLayout root that holds a barrier, two image views and two text views. inflate
 * builds the layout and calls bind, which looks up the five children in a fixed order and wraps
 * them with the root in an immutable holder. A missing child stops binding with a
 * NullPointerException that names it, so a layout edit that drops or renames one of these ids
 * fails at the first bind.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.core.R;

public final class PointReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, but its id must still be present in
   * the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView gameLow;

  @NonNull
  public final ImageView gamePointImg;

  @NonNull
  public final TextView gamePointNum;

  @NonNull
  public final TextView gameReviewNum;

  private PointReviewBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull ImageView gameLow, @NonNull ImageView gamePointImg, @NonNull TextView gamePointNum,
      @NonNull TextView gameReviewNum) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.gameLow = gameLow;
    this.gamePointImg = gamePointImg;
    this.gamePointNum = gamePointNum;
    this.gameReviewNum = gameReviewNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PointReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies root layout params when given, but the inflater never attaches, which
    // keeps the root as the returned view.
    View root = inflater.inflate(R.layout.point_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing both it and any later view reports the
      // barrier's id.
      id = R.id.b_game_point;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.game_low;
      ImageView gameLow = ViewBindings.findChildViewById(rootView, id);
      if (gameLow == null) {
        break missingId;
      }

      id = R.id.game_point_img;
      ImageView gamePointImg = ViewBindings.findChildViewById(rootView, id);
      if (gamePointImg == null) {
        break missingId;
      }

      id = R.id.game_point_num;
      TextView gamePointNum = ViewBindings.findChildViewById(rootView, id);
      if (gamePointNum == null) {
        break missingId;
      }

      id = R.id.game_review_num;
      TextView gameReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (gameReviewNum == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root has another
      // type, even when every child id is present.
      return new PointReviewBinding((ConstraintLayout) rootView, barrier, gameLow, gamePointImg,
          gamePointNum, gameReviewNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
