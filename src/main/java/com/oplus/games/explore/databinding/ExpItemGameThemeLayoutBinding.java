/*
 * Binds the seven child views of exp_item_game_theme_layout, including a NestedScrollableHost and
 * a RecyclerView, to typed fields. inflate creates the view tree and calls bind on its root. bind
 * finds each child by ID in a fixed order, and the first miss ends the search with a
 * NullPointerException naming that ID. The result holds final references only, so it is built once
 * per inflated root.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.information.NestedScrollableHost;

public final class ExpItemGameThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView cardBg;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout cardHead;

  /**
   * Bound from nested_theme_card. findChildViewById is generic and its result is cast at this
   * assignment in bind, so if the layout declares a different view class under that ID, bind fails
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final NestedScrollableHost nestedCard;

  /**
   * cardList is bound from rv_theme_card, more from tv_theme_card_more and title from
   * tv_theme_card_title; cardBg comes from iv_theme_card_bg.
   */
  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  /**
   * card and cardHead are both ConstraintLayouts, as are the two trailing TextViews. Keep the
   * argument order in bind matching this list, because swapping same-typed neighbours compiles
   * silently.
   */
  private ExpItemGameThemeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivThemeCardBg, @NonNull ConstraintLayout layoutThemeCard,
      @NonNull ConstraintLayout layoutThemeCardHead, @NonNull NestedScrollableHost nestedThemeCard,
      @NonNull RecyclerView rvThemeCard, @NonNull TextView tvThemeCardMore,
      @NonNull TextView tvThemeCardTitle) {
    this.rootView = rootView;
    this.cardBg = ivThemeCardBg;
    this.card = layoutThemeCard;
    this.cardHead = layoutThemeCardHead;
    this.nestedCard = nestedThemeCard;
    this.cardList = rvThemeCard;
    this.more = tvThemeCardMore;
    this.title = tvThemeCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemGameThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemGameThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachToRoot stays false so
    // the inflater returns the root itself.
    View root = inflater.inflate(R.layout.exp_item_game_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemGameThemeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out with id naming that view. If rv_theme_card is absent, for
    // instance, the message names it and the two TextViews after it are never looked up.
    missingId: {
      id = R.id.iv_theme_card_bg;
      RoundImageView ivThemeCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeCardBg == null) {
        break missingId;
      }

      id = R.id.layout_theme_card;
      ConstraintLayout layoutThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemeCard == null) {
        break missingId;
      }

      id = R.id.layout_theme_card_head;
      ConstraintLayout layoutThemeCardHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemeCardHead == null) {
        break missingId;
      }

      id = R.id.nested_theme_card;
      NestedScrollableHost nestedThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (nestedThemeCard == null) {
        break missingId;
      }

      id = R.id.rv_theme_card;
      RecyclerView rvThemeCard = ViewBindings.findChildViewById(rootView, id);
      if (rvThemeCard == null) {
        break missingId;
      }

      id = R.id.tv_theme_card_more;
      TextView tvThemeCardMore = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCardMore == null) {
        break missingId;
      }

      id = R.id.tv_theme_card_title;
      TextView tvThemeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, as getRoot's return type
      // promises.
      return new ExpItemGameThemeLayoutBinding((ConstraintLayout) rootView, ivThemeCardBg, layoutThemeCard,
          layoutThemeCardHead, nestedThemeCard, rvThemeCard, tvThemeCardMore, tvThemeCardTitle);
    }
    // Only the first missing ID is reported; fixing it and running again may reveal the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
