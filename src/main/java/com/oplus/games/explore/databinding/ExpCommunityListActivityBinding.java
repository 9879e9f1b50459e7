/*
 * Binds the exp_community_list_activity views, under a CoordinatorLayout root, to public final
 * fields. The layout holds two toolbars, two status bar placeholder views, two LinearLayout
 * headers, a RecyclerView and a CommonErrorPageView. bind finds all eight by id in order and
 * constructs the object only when none is missing. The inflate overloads create the tree and call
 * bind, leaving attachment to the parent as a separate step.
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

public final class ExpCommunityListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CommonErrorPageView errorPage;

  @NonNull
  public final LinearLayout foldedHeader;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final View statusBarPlaceholderTwo;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final COUIToolbar toolbarTwo;

  /**
   * Most parameters are renamed on assignment: errorPageCommunity becomes errorPage,
   * llFoldedHeader becomes foldedHeader and rec becomes recyclerView. The toolbarCommunity pair
   * becomes toolbar and toolbarTwo, and the vStatusBarPlaceHolder pair becomes the two placeholder
   * fields.
   */
  private ExpCommunityListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonErrorPageView errorPageCommunity, @NonNull LinearLayout header,
      @NonNull LinearLayout llFoldedHeader, @NonNull RecyclerView rec,
      @NonNull COUIToolbar toolbarCommunity, @NonNull COUIToolbar toolbarCommunityTwo,
      @NonNull View vStatusBarPlaceHolder, @NonNull View vStatusBarPlaceHolderTwo) {
    this.rootView = rootView;
    this.errorPage = errorPageCommunity;
    this.header = header;
    this.foldedHeader = llFoldedHeader;
    this.recyclerView = rec;
    this.toolbar = toolbarCommunity;
    this.toolbarTwo = toolbarCommunityTwo;
    this.statusBarPlaceholder = vStatusBarPlaceHolder;
    this.statusBarPlaceholderTwo = vStatusBarPlaceHolderTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCommunityListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; true with a null parent ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static ExpCommunityListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the branch below, so the root is added to the parent at
    // most once.
    View root = inflater.inflate(R.layout.exp_community_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCommunityListActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = R.id.error_page_community;
      CommonErrorPageView errorPageCommunity = ViewBindings.findChildViewById(rootView, id);
      if (errorPageCommunity == null) {
        break missingId;
      }

      // header and ll_folded_header both resolve to LinearLayout, so a layout that swaps these two
      // ids still binds without error.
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

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.toolbar_community;
      COUIToolbar toolbarCommunity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCommunity == null) {
        break missingId;
      }

      // The second toolbar has its own id; if only it is missing, the error names
      // toolbar_community_two even though toolbar_community was found.
      id = R.id.toolbar_community_two;
      COUIToolbar toolbarCommunityTwo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCommunityTwo == null) {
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

      // Three pairs share a type (the headers, the toolbars and the placeholder views), so
      // argument order must match the constructor exactly; otherwise fields receive the wrong view
      // without a compile error.
      return new ExpCommunityListActivityBinding((CoordinatorLayout) rootView, errorPageCommunity,
          header, llFoldedHeader, rec, toolbarCommunity, toolbarCommunityTwo, vStatusBarPlaceHolder,
          vStatusBarPlaceHolderTwo);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
