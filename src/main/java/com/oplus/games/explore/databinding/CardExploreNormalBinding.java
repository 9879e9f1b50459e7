/*
 * Binds the card_explore_normal layout, a ConstraintLayout with an arrow image, a rounded icon and
 * a title text, to typed fields. Inflation always routes through bind, which verifies the three
 * children and throws naming the first missing one.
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

public final class CardExploreNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exploreCardArrow;

  @NonNull
  public final RoundImageView exploreCardIcon;

  @NonNull
  public final TextView exploreCardTitle;

  @NonNull
  public final ConstraintLayout exploreCardTitleLayout;

  private CardExploreNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exploreCardArrow,
      @NonNull RoundImageView exploreCardIcon, @NonNull TextView exploreCardTitle,
      @NonNull ConstraintLayout exploreCardTitleLayout) {
    this.rootView = rootView;
    this.exploreCardArrow = exploreCardArrow;
    this.exploreCardIcon = exploreCardIcon;
    this.exploreCardTitle = exploreCardTitle;
    this.exploreCardTitleLayout = exploreCardTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardExploreNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardExploreNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added by hand afterward, so attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.card_explore_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardExploreNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run arrow, icon, title; if several are absent, only the first in this order is
      // reported.
      id = R.id.explore_card_arrow;
      ImageView exploreCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardArrow == null) {
        break missingId;
      }

      id = R.id.explore_card_icon;
      RoundImageView exploreCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardIcon == null) {
        break missingId;
      }

      id = R.id.explore_card_title;
      TextView exploreCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardTitle == null) {
        break missingId;
      }

      // exploreCardTitleLayout is the root cast again, so it and getRoot return the same object; a
      // root of another type throws ClassCastException here, after the three lookups passed.
      ConstraintLayout exploreCardTitleLayout = (ConstraintLayout) rootView;

      return new CardExploreNormalBinding((ConstraintLayout) rootView, exploreCardArrow, exploreCardIcon,
          exploreCardTitle, exploreCardTitleLayout);
    }
    // getResourceName expands the numeric id to its resource name, so the message names
    // explore_card_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
