/*
 * Inflates the game detail screen and holds typed references to its root CoordinatorLayout, two
 * header fragment containers, the add-post and write-review buttons, the detail pager and the user
 * operation switcher. inflate passes a null parent to inflateWithParent, which inflates the
 * layout, adds it to a parent when asked, and hands the view to bind. bind looks up each child by
 * id in a fixed order and builds the binding only once every one is found. Otherwise it throws an
 * exception that names the first id that failed.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.NearViewSwitcher;

public final class ExpFragmentGameDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and as gameDetailRoot, so the two fields
   * always hold one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView expandedHeaderRoot;

  @NonNull
  public final CoordinatorLayout gameDetailRoot;

  @NonNull
  public final FragmentContainerView foldedHeaderContainer;

  @NonNull
  public final View addPostButton;

  @NonNull
  public final View writeReviewButton;

  @NonNull
  public final ViewPager2 detailPager;

  @NonNull
  public final NearViewSwitcher userOperationSwitcher;

  /**
   * Private, so an instance only comes from bind, after every child has been found non-null.
   */
  private ExpFragmentGameDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView expandedHeaderRoot, @NonNull CoordinatorLayout gameDetailRoot,
      @NonNull FragmentContainerView foldedHeaderContainer, @NonNull View addPostButton,
      @NonNull View writeReviewButton, @NonNull ViewPager2 detailPager,
      @NonNull NearViewSwitcher userOperationSwitcher) {
    this.rootView = rootView;
    this.expandedHeaderRoot = expandedHeaderRoot;
    this.gameDetailRoot = gameDetailRoot;
    this.foldedHeaderContainer = foldedHeaderContainer;
    this.addPostButton = addPostButton;
    this.writeReviewButton = writeReviewButton;
    this.detailPager = detailPager;
    this.userOperationSwitcher = userOperationSwitcher;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null , false);
  }

  @NonNull
  public static ExpFragmentGameDetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachNow) {
    // Inflating against the parent with attach set to false lets the parent supply layout params,
    // while the add is left to the explicit step below so the view is attached at most once.
    View view = inflater.inflate(R.layout.exp_fragment_game_detail, parent, false);
    if (attachNow) {
      parent.addView(view);
    }
    return ExpFragmentGameDetailBinding.bind(view);
  }

  @NonNull
  public static ExpFragmentGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_expanded_header_root;
      FragmentContainerView expandedHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeaderRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById only
      // searches below the root. A root of another type fails here with ClassCastException, not
      // with the missing-view error.
      CoordinatorLayout gameDetailRoot = (CoordinatorLayout) rootView;

      id = R.id.folded_header_container;
      FragmentContainerView foldedHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (foldedHeaderContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_post;
      View addPostButton = ViewBindings.findChildViewById(rootView, id);
      if (addPostButton == null) {
        break missingId;
      }

      id = R.id.iv_write_review;
      View writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      ViewPager2 detailPager = ViewBindings.findChildViewById(rootView, id);
      if (detailPager == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing. For example,
      // if both the pager and the switcher are absent, only the vp_detail id is named.
      id = R.id.vs_user_operation;
      NearViewSwitcher userOperationSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (userOperationSwitcher == null) {
        break missingId;
      }

      return new ExpFragmentGameDetailBinding((CoordinatorLayout) rootView, expandedHeaderRoot,
          gameDetailRoot, foldedHeaderContainer, addPostButton, writeReviewButton, detailPager,
          userOperationSwitcher);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
