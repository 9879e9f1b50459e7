/*
 * Binds the fragment_genre layout's views to typed fields. inflate creates the tree and forwards
 * its root to bind. bind looks up fourteen children by ID in a fixed order and also reuses the
 * root itself as clReviews. It builds the binding only when every lookup succeeds, so callers
 * never see a partly filled binding. A missing view raises a NullPointerException naming its
 * resource ID.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

/**
 * Implements ViewBinding so generic code reaches the top view through getRoot, while the public
 * fields give direct access to the layout's controls.
 */
public final class FragmentGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chipList;

  @NonNull
  public final FrameLayout chipListGroup;

  @NonNull
  public final View chipListWrap;

  /**
   * Always the same object as rootView, so getRoot and clReviews return one view.
   */
  @NonNull
  public final ConstraintLayout clReviews;

  @NonNull
  public final FrameLayout expandButton;

  @NonNull
  public final ImageView expandButtonIcon;

  @NonNull
  public final ImageView ivGener;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final HorizontalScrollView sortGroup;

  @NonNull
  public final TextView tvGener;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which supplies non-null views with clReviews equal
   * to rootView.
   */
  private FragmentGenreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chipList,
      @NonNull FrameLayout chipListGroup, @NonNull View chipListWrap,
      @NonNull ConstraintLayout clReviews, @NonNull FrameLayout expandButton,
      @NonNull ImageView expandButtonIcon, @NonNull ImageView ivGener, @NonNull ImageView ivRating,
      @NonNull ImageView ivSort, @NonNull RecyclerView rvReviews,
      @NonNull HorizontalScrollView sortGroup, @NonNull TextView tvGener,
      @NonNull TextView tvRating, @NonNull TextView tvSort, @NonNull View vLine) {
    this.rootView = rootView;
    this.chipList = chipList;
    this.chipListGroup = chipListGroup;
    this.chipListWrap = chipListWrap;
    this.clReviews = clReviews;
    this.expandButton = expandButton;
    this.expandButtonIcon = expandButtonIcon;
    this.ivGener = ivGener;
    this.ivRating = ivRating;
    this.ivSort = ivSort;
    this.rvReviews = rvReviews;
    this.sortGroup = sortGroup;
    this.tvGener = tvGener;
    this.tvRating = tvRating;
    this.tvSort = tvSort;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, and the caller must attach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the parent only supplies layout
    // params, and addView attaches afterwards.
    View root = inflater.inflate(R.layout.fragment_genre, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; a root that is not a ConstraintLayout throws
   * ClassCastException at the clReviews cast, partway through the lookups.
   */
  @NonNull
  public static FragmentGenreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup so the failure path can name the view that broke out;
      // for example, a missing sort_group leaves id equal to R.id.sort_group.
      id = R.id.chip_list;
      RecyclerView chipList = ViewBindings.findChildViewById(rootView, id);
      if (chipList == null) {
        break missingId;
      }

      id = R.id.chip_list_group;
      FrameLayout chipListGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipListGroup == null) {
        break missingId;
      }

      id = R.id.chip_list_wrap;
      View chipListWrap = ViewBindings.findChildViewById(rootView, id);
      if (chipListWrap == null) {
        break missingId;
      }

      // The root view itself is the reviews layout.
      ConstraintLayout clReviews = (ConstraintLayout) rootView;

      // The clReviews cast above runs before the remaining lookups, so a wrongly typed root fails
      // there even if later views are also missing. clReviews does not change id, so it can never
      // be the view named as missing.
      id = R.id.expand_button;
      FrameLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expand_button_icon;
      ImageView expandButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonIcon == null) {
        break missingId;
      }

      id = R.id.iv_gener;
      ImageView ivGener = ViewBindings.findChildViewById(rootView, id);
      if (ivGener == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.sort_group;
      HorizontalScrollView sortGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.tv_gener;
      TextView tvGener = ViewBindings.findChildViewById(rootView, id);
      if (tvGener == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView and clReviews are passed as the
      // same object.
      return new FragmentGenreBinding((ConstraintLayout) rootView, chipList, chipListGroup,
          chipListWrap, clReviews, expandButton, expandButtonIcon, ivGener, ivRating, ivSort,
          rvReviews, sortGroup, tvGener, tvRating, tvSort, vLine);
    }
    // Runs only after a break; getResourceName turns the numeric ID left in id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
