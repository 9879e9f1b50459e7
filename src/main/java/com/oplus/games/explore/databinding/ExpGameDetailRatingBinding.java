/*
 * Binds the game-detail rating layout to typed view references: a rating root, a top guideline,
 * five StarView rows, five ProgressBar rows, a rate text, a review-count text and a rate button.
 * Callers get an instance either from inflate, which inflates R.layout.exp_game_detail_rating and
 * hands the root to bind, or by calling bind on a view that is already inflated. bind resolves
 * each required child by id in a fixed order. It then either builds the binding or throws an
 * exception naming the first id it could not find. Every field is final and set once in the
 * private constructor.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.games.explore.R;
import com.oplus.games.views.StarView;

public final class ExpGameDetailRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as ratingRoot, because bind passes the root view
   * for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout ratingRoot;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Each star view is filled from the id with the matching star count, for example
   * orb_rating_bar_1star for oneStarView. The progress bars below follow the same scheme with
   * pb_1star to pb_5stars.
   */
  @NonNull
  public final StarView oneStarView;

  @NonNull
  public final StarView twoStarsView;

  @NonNull
  public final StarView threeStarsView;

  @NonNull
  public final StarView fourStarsView;

  @NonNull
  public final StarView fiveStarsView;

  @NonNull
  public final ProgressBar oneStarBar;

  @NonNull
  public final ProgressBar twoStarsBar;

  @NonNull
  public final ProgressBar threeStarsBar;

  @NonNull
  public final ProgressBar fourStarsBar;

  @NonNull
  public final ProgressBar fiveStarsBar;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final COUIButton tagToRateButton;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ExpGameDetailRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gdRatingRoot, @NonNull Guideline glTopLine,
      @NonNull StarView orbRatingBar1star, @NonNull StarView orbRatingBar2stars,
      @NonNull StarView orbRatingBar3stars, @NonNull StarView orbRatingBar4stars,
      @NonNull StarView orbRatingBar5stars, @NonNull ProgressBar pb1star,
      @NonNull ProgressBar pb2stars, @NonNull ProgressBar pb3stars, @NonNull ProgressBar pb4stars,
      @NonNull ProgressBar pb5stars, @NonNull TextView tvRate, @NonNull TextView tvReviewCount,
      @NonNull COUIButton tvTagToRate) {
    this.rootView = rootView;
    this.ratingRoot = gdRatingRoot;
    this.topGuideline = glTopLine;
    this.oneStarView = orbRatingBar1star;
    this.twoStarsView = orbRatingBar2stars;
    this.threeStarsView = orbRatingBar3stars;
    this.fourStarsView = orbRatingBar4stars;
    this.fiveStarsView = orbRatingBar5stars;
    this.oneStarBar = pb1star;
    this.twoStarsBar = pb2stars;
    this.threeStarsBar = pb3stars;
    this.fourStarsBar = pb4stars;
    this.fiveStarsBar = pb5stars;
    this.rateText = tvRate;
    this.reviewCountText = tvReviewCount;
    this.tagToRateButton = tvTagToRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpGameDetailRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpGameDetailRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root for bind rather
    // than the parent. The parent still supplies layout params. Attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_game_detail_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpGameDetailRatingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, with id still holding the id
    // that failed. Only a full pass reaches the return.
    missingId: {
      // The root is cast rather than searched for. A root that is not a ConstraintLayout fails
      // here with ClassCastException before any child lookup.
      ConstraintLayout gdRatingRoot = (ConstraintLayout) rootView;

      id = R.id.gl_top_line;
      Guideline glTopLine = ViewBindings.findChildViewById(rootView, id);
      if (glTopLine == null) {
        break missingId;
      }

      id = R.id.orb_rating_bar_1star;
      StarView orbRatingBar1star = ViewBindings.findChildViewById(rootView, id);
      if (orbRatingBar1star == null) {
        break missingId;
      }

      id = R.id.orb_rating_bar_2stars;
      StarView orbRatingBar2stars = ViewBindings.findChildViewById(rootView, id);
      if (orbRatingBar2stars == null) {
        break missingId;
      }

      id = R.id.orb_rating_bar_3stars;
      StarView orbRatingBar3stars = ViewBindings.findChildViewById(rootView, id);
      if (orbRatingBar3stars == null) {
        break missingId;
      }

      id = R.id.orb_rating_bar_4stars;
      StarView orbRatingBar4stars = ViewBindings.findChildViewById(rootView, id);
      if (orbRatingBar4stars == null) {
        break missingId;
      }

      id = R.id.orb_rating_bar_5stars;
      StarView orbRatingBar5stars = ViewBindings.findChildViewById(rootView, id);
      if (orbRatingBar5stars == null) {
        break missingId;
      }

      id = R.id.pb_1star;
      ProgressBar pb1star = ViewBindings.findChildViewById(rootView, id);
      if (pb1star == null) {
        break missingId;
      }

      id = R.id.pb_2stars;
      ProgressBar pb2stars = ViewBindings.findChildViewById(rootView, id);
      if (pb2stars == null) {
        break missingId;
      }

      id = R.id.pb_3stars;
      ProgressBar pb3stars = ViewBindings.findChildViewById(rootView, id);
      if (pb3stars == null) {
        break missingId;
      }

      id = R.id.pb_4stars;
      ProgressBar pb4stars = ViewBindings.findChildViewById(rootView, id);
      if (pb4stars == null) {
        break missingId;
      }

      id = R.id.pb_5stars;
      ProgressBar pb5stars = ViewBindings.findChildViewById(rootView, id);
      if (pb5stars == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_tag_to_rate;
      COUIButton tvTagToRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTagToRate == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and gdRatingRoot end up
      // as the same object.
      return new ExpGameDetailRatingBinding((ConstraintLayout) rootView, gdRatingRoot, glTopLine,
          orbRatingBar1star, orbRatingBar2stars, orbRatingBar3stars, orbRatingBar4stars,
          orbRatingBar5stars, pb1star, pb2stars, pb3stars, pb4stars, pb5stars, tvRate,
          tvReviewCount, tvTagToRate);
    }
    // Reached only through break. For example, if pb_1star and pb_2stars resolve but pb_3stars
    // does not, id holds R.id.pb_3stars and the message carries that id's full resource name.
    // Later ids are never checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
