/*
 * Binds the exp_item_uc_attainment layout, a ConstraintLayout with three image views (two badges
 * and a background) and four text views. The inflate overloads inflate the layout and pass its
 * root to bind, which finds the seven children in a fixed order, throws naming the first absent
 * id, and only when all are present builds the instance.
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

import com.oplus.games.explore.R;

/**
 * Typed view references for the exp_item_uc_attainment layout. Fields drop the tv_/iv_ prefix of
 * most ids, e.g. tv_no_attainment becomes noAttainment; the badges keep theirs (ivBadgesOne). All
 * fields are non-null because only bind reaches the private constructor.
 */
public final class ExpItemUcAttainmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBadgesOne;

  @NonNull
  public final ImageView ivBadgesTwo;

  @NonNull
  public final ImageView ucAchievementBg;

  @NonNull
  public final TextView attainmentCount;

  @NonNull
  public final TextView attainmentName;

  @NonNull
  public final TextView noAttainment;

  @NonNull
  public final TextView notDisplayAttainment;

  /**
   * Parameter names keep the id prefixes while the fields drop them; bind passes arguments by
   * position, so swapping two of the same type, such as tvAttainmentCount and tvAttainmentName,
   * would still compile and silently exchange the views.
   */
  private ExpItemUcAttainmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadgesOne, @NonNull ImageView ivBadgesTwo,
      @NonNull ImageView ivUcAchievementBg, @NonNull TextView tvAttainmentCount,
      @NonNull TextView tvAttainmentName, @NonNull TextView tvNoAttainment,
      @NonNull TextView tvNotDisplayAttainment) {
    this.root = rootView;
    this.ivBadgesOne = ivBadgesOne;
    this.ivBadgesTwo = ivBadgesTwo;
    this.ucAchievementBg = ivUcAchievementBg;
    this.attainmentCount = tvAttainmentCount;
    this.attainmentName = tvAttainmentName;
    this.noAttainment = tvNoAttainment;
    this.notDisplayAttainment = tvNotDisplayAttainment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemUcAttainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemUcAttainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.exp_item_uc_attainment, parent, false);
    // Requires a non-null parent when true, since addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemUcAttainmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of lookups decides which id is reported when several are absent: iv_badges_one is
    // checked first, tv_not_display_attainment last.
    missingId: {
      id = R.id.iv_badges_one;
      ImageView badgesOne = ViewBindings.findChildViewById(rootView, id);
      if (badgesOne == null) {
        break missingId;
      }

      id = R.id.iv_badges_two;
      ImageView badgesTwo = ViewBindings.findChildViewById(rootView, id);
      if (badgesTwo == null) {
        break missingId;
      }

      id = R.id.iv_uc_achievement_bg;
      ImageView ucAchievementBg = ViewBindings.findChildViewById(rootView, id);
      if (ucAchievementBg == null) {
        break missingId;
      }

      id = R.id.tv_attainment_count;
      TextView attainmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attainmentCount == null) {
        break missingId;
      }

      id = R.id.tv_attainment_name;
      TextView attainmentName = ViewBindings.findChildViewById(rootView, id);
      if (attainmentName == null) {
        break missingId;
      }

      id = R.id.tv_no_attainment;
      TextView noAttainment = ViewBindings.findChildViewById(rootView, id);
      if (noAttainment == null) {
        break missingId;
      }

      id = R.id.tv_not_display_attainment;
      TextView notDisplayAttainment = ViewBindings.findChildViewById(rootView, id);
      if (notDisplayAttainment == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a ConstraintLayout, even when
      // every child was found.
      return new ExpItemUcAttainmentBinding((ConstraintLayout) rootView, badgesOne, badgesTwo,
          ucAchievementBg, attainmentCount, attainmentName, noAttainment, notDisplayAttainment);
    }
    // Example: with iv_badges_one present and iv_badges_two absent, id is R.id.iv_badges_two and
    // the message ends with a name of the form package:id/iv_badges_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
