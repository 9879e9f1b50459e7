/*
 * Binds the exp_item_uc_collect layout, a ConstraintLayout with three image views (artical, games,
 * posts) and four text views. inflate always ends in bind, which fetches the seven children in a
 * fixed order, throws naming the first missing id, and otherwise hands all of them to the private
 * constructor.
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
 * Fields drop the iv_ and tv_ prefixes, so iv_artical becomes artical while tv_uc_artical becomes
 * ucArtical.
 */
public final class ExpItemUcCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView artical;

  @NonNull
  public final ImageView games;

  @NonNull
  public final ImageView posts;

  @NonNull
  public final TextView attainmentName;

  @NonNull
  public final TextView ucArtical;

  @NonNull
  public final TextView ucGames;

  @NonNull
  public final TextView ucPosts;

  /**
   * bind matches arguments by position; the ImageView trio and the TextView quartet each share a
   * type, so a reordered argument would compile and swap views.
   */
  private ExpItemUcCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArtical,
      @NonNull ImageView ivGames, @NonNull ImageView ivPosts,
      @NonNull TextView tvAttainmentName, @NonNull TextView tvUcArtical, @NonNull TextView tvUcGames,
      @NonNull TextView tvUcPosts) {
    this.root = rootView;
    this.artical = ivArtical;
    this.games = ivGames;
    this.posts = ivPosts;
    this.attainmentName = tvAttainmentName;
    this.ucArtical = tvUcArtical;
    this.ucGames = tvUcGames;
    this.ucPosts = tvUcPosts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemUcCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemUcCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root rather than parent, while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.exp_item_uc_collect, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemUcCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_artical;
      ImageView artical = ViewBindings.findChildViewById(rootView, id);
      if (artical == null) {
        break missingId;
      }

      id = R.id.iv_games;
      ImageView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.iv_posts;
      ImageView posts = ViewBindings.findChildViewById(rootView, id);
      if (posts == null) {
        break missingId;
      }

      // tv_attainment_name is also bound by the attainment layout's binding; lookups stay inside
      // rootView, so each binding only gets the view from its own inflated tree.
      id = R.id.tv_attainment_name;
      TextView attainmentName = ViewBindings.findChildViewById(rootView, id);
      if (attainmentName == null) {
        break missingId;
      }

      id = R.id.tv_uc_artical;
      TextView ucArtical = ViewBindings.findChildViewById(rootView, id);
      if (ucArtical == null) {
        break missingId;
      }

      id = R.id.tv_uc_games;
      TextView ucGames = ViewBindings.findChildViewById(rootView, id);
      if (ucGames == null) {
        break missingId;
      }

      id = R.id.tv_uc_posts;
      TextView ucPosts = ViewBindings.findChildViewById(rootView, id);
      if (ucPosts == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new ExpItemUcCollectBinding((ConstraintLayout) rootView, artical, games, posts,
          attainmentName, ucArtical, ucGames, ucPosts);
    }
    // Example: if iv_artical is absent, the loop-free chain breaks at the first check, id is
    // R.id.iv_artical, and the message ends with package:id/iv_artical.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
