/*
 * Binds the point_and_review layout: a ConstraintLayout root holding a Barrier, two ImageViews and
 * two TextViews in final public fields. Callers get an instance through inflate, which inflates
 * the layout and delegates to bind, or by calling bind on an existing view. bind resolves the five
 * children one by one and leaves the labelled block at the first absent id. Only when all five are
 * found does it call the private constructor, so a returned binding has every field set.
 */
package com.oplus.games.explore.databinding;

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

import com.oplus.games.explore.R;

public final class PointAndReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bGamePoint;

  @NonNull
  public final ImageView gameLow;

  @NonNull
  public final ImageView gamePointImg;

  @NonNull
  public final TextView gamePointNum;

  @NonNull
  public final TextView gameReviewNum;

  private PointAndReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bGamePoint,
      @NonNull ImageView gameLow, @NonNull ImageView gamePointImg, @NonNull TextView gamePointNum,
      @NonNull TextView gameReviewNum) {
    this.rootView = rootView;
    this.bGamePoint = bGamePoint;
    this.gameLow = gameLow;
    this.gamePointImg = gamePointImg;
    this.gamePointNum = gamePointNum;
    this.gameReviewNum = gameReviewNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointAndReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; adding the view is left to the
    // flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.point_and_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointAndReviewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.b_game_point;
      // The Barrier is required like the visible views: it is found as a descendant by id, and a
      // missing one fails binding even though it serves to position other views within the
      // ConstraintLayout.
      Barrier bGamePoint = ViewBindings.findChildViewById(rootView, id);
      if (bGamePoint == null) {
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

      return new PointAndReviewBinding((ConstraintLayout) rootView, bGamePoint, gameLow,
          gamePointImg, gamePointNum, gameReviewNum);
    }
    // For example, if game_point_num is missing, the lookups for b_game_point, game_low and
    // game_point_img succeed, id then holds game_point_num, and the message ends with that id's
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
