/*
 * Binds one item_most_played_app row: a RelativeLayout root, also exposed as mostPlayedContainer,
 * holding a ranking background, an image and three texts. Either inflate overload builds the tree
 * and calls bind. bind finds the five non-root views by id in a fixed order and stops at the first
 * one missing with a NullPointerException naming it. Otherwise it passes every view to the private
 * constructor.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class ItemMostPlayedAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found by id bg_item_most_played_ranking; the text fields come from the tv_item_most_played_
   * ids with app_name, ranking and time endings.
   */
  @NonNull
  public final LinearLayout rankingBackground;

  /**
   * Same object as the root, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout mostPlayedContainer;

  @NonNull
  public final ImageView mostPlayedImage;

  @NonNull
  public final TextView mostPlayedAppNameText;

  @NonNull
  public final TextView mostPlayedRankingText;

  @NonNull
  public final TextView mostPlayedTimeText;

  private ItemMostPlayedAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgItemMostPlayedRanking,
      @NonNull RelativeLayout containerMostPlayedApps, @NonNull ImageView imgItemMostPlayed,
      @NonNull TextView tvItemMostPlayedAppName, @NonNull TextView tvItemMostPlayedRanking,
      @NonNull TextView tvItemMostPlayedTime) {
    this.root = rootView;
    this.rankingBackground = bgItemMostPlayedRanking;
    this.mostPlayedContainer = containerMostPlayedApps;
    this.mostPlayedImage = imgItemMostPlayed;
    this.mostPlayedAppNameText = tvItemMostPlayedAppName;
    this.mostPlayedRankingText = tvItemMostPlayedRanking;
    this.mostPlayedTimeText = tvItemMostPlayedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMostPlayedAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMostPlayedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, with attach false; attaching, if asked for,
    // is done by addView, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_most_played_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMostPlayedAppBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching; if tv_item_most_played_ranking is the first missing
      // view, the three lookups before it succeed, the time text is never searched, and the
      // message names that ranking id.
      id = R.id.bg_item_most_played_ranking;
      LinearLayout bgItemMostPlayedRanking = ViewBindings.findChildViewById(rootView, id);
      if (bgItemMostPlayedRanking == null) {
        break missingId;
      }

      // Bound by cast because the child search never returns the root. The cast throws
      // ClassCastException if the root is not a RelativeLayout, but only once the ranking
      // background has been found.
      RelativeLayout containerMostPlayedApps = (RelativeLayout) rootView;

      id = R.id.img_item_most_played;
      ImageView imgItemMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMostPlayed == null) {
        break missingId;
      }

      id = R.id.tv_item_most_played_app_name;
      TextView tvItemMostPlayedAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMostPlayedAppName == null) {
        break missingId;
      }

      id = R.id.tv_item_most_played_ranking;
      TextView tvItemMostPlayedRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMostPlayedRanking == null) {
        break missingId;
      }

      id = R.id.tv_item_most_played_time;
      TextView tvItemMostPlayedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMostPlayedTime == null) {
        break missingId;
      }

      // rootView is passed both as root and, through containerMostPlayedApps, as the same object
      // again.
      return new ItemMostPlayedAppBinding((RelativeLayout) rootView, bgItemMostPlayedRanking,
          containerMostPlayedApps, imgItemMostPlayed, tvItemMostPlayedAppName,
          tvItemMostPlayedRanking, tvItemMostPlayedTime);
    }
    // Turns the failed int id into its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
