/*
 * Binds a layout whose root is a CoordinatorLayout. It looks up an error page view, two
 * LinearLayouts, a RecyclerView, two toolbars and two plain Views, and keeps all eight with the
 * root in final fields. The inflate overloads build the view tree and hand its root to bind. bind
 * checks the eight views in a fixed order and either returns the filled object or throws
 * NullPointerException with the resource name of the first missing one.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.common.view.CommonErrorPageView;
import com.oplus.games.explore.R;

public final class ExpBadgeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CommonErrorPageView errorPageBadge;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llFoldedHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final COUIToolbar toolbarAchievement;

  @NonNull
  public final COUIToolbar toolbarAchievementTwo;

  @NonNull
  public final View vStatusBarPlaceHolder;

  @NonNull
  public final View vStatusBarPlaceHolderTwo;

  /**
   * Private, so every instance comes through bind with the eight child views already checked as
   * non-null.
   */
  private ExpBadgeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonErrorPageView errorPageBadge, @NonNull LinearLayout header,
      @NonNull LinearLayout llFoldedHeader, @NonNull RecyclerView recyclerView,
      @NonNull COUIToolbar toolbarAchievement, @NonNull COUIToolbar toolbarAchievementTwo,
      @NonNull View vStatusBarPlaceHolder, @NonNull View vStatusBarPlaceHolderTwo) {
    this.root = rootView;
    this.errorPageBadge = errorPageBadge;
    this.header = header;
    this.llFoldedHeader = llFoldedHeader;
    this.recyclerView = recyclerView;
    this.toolbarAchievement = toolbarAchievement;
    this.toolbarAchievementTwo = toolbarAchievementTwo;
    this.vStatusBarPlaceHolder = vStatusBarPlaceHolder;
    this.vStatusBarPlaceHolderTwo = vStatusBarPlaceHolderTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpBadgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBadgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated root; the parent,
    // when given, only shapes its layout params, and attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.exp_badge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBadgeActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in declaration order; the first null breaks out of this block with id still set
    // to that view's id, skipping the remaining checks.
    missingId: {
      id = R.id.error_page_badge;
      CommonErrorPageView errorPageBadge = ViewBindings.findChildViewById(rootView, id);
      if (errorPageBadge == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_folded_header;
      LinearLayout llFoldedHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFoldedHeader == null) {
        break missingId;
      }

      // The id looked up is rec, so a missing list shows up in the message as id/rec, not under
      // the field name.
      id = R.id.rec;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_achievement;
      COUIToolbar toolbarAchievement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAchievement == null) {
        break missingId;
      }

      id = R.id.toolbar_achievement_two;
      COUIToolbar toolbarAchievementTwo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAchievementTwo == null) {
        break missingId;
      }

      id = R.id.v_status_bar_place_holder;
      View vStatusBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.v_status_bar_place_holder_two;
      View vStatusBarPlaceHolderTwo = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPlaceHolderTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ExpBadgeActivityBinding((CoordinatorLayout) rootView, errorPageBadge, header,
          llFoldedHeader, recyclerView, toolbarAchievement, toolbarAchievementTwo,
          vStatusBarPlaceHolder, vStatusBarPlaceHolderTwo);
    }
    // Example: with the header LinearLayout missing, the checks stopped at R.id.header and the
    // exception text is the prefix followed by package:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
