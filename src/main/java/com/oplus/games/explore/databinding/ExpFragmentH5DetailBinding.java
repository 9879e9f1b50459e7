/*
 * Inflates the H5 detail screen and holds typed references to its root CoordinatorLayout, its
 * expanded and folded header fragment containers, the add-post button and the detail pager.
 * inflate passes a null parent to inflateWithParent, which inflates the layout, optionally adds it
 * to the parent and hands it to bind. bind resolves the four children in order and builds the
 * binding only when all of them exist. Otherwise it throws with the name of the first id it could
 * not find.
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

public final class ExpFragmentH5DetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored as gameDetailRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView expandedHeaderRoot;

  /**
   * Not looked up by id: bind assigns the root view itself, so this reference can never be the
   * missing one.
   */
  @NonNull
  public final CoordinatorLayout gameDetailRoot;

  @NonNull
  public final FragmentContainerView foldedHeaderContainer;

  @NonNull
  public final View addPostButton;

  @NonNull
  public final ViewPager2 detailPager;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ExpFragmentH5DetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView expandedHeaderRoot, @NonNull CoordinatorLayout gameDetailRoot,
      @NonNull FragmentContainerView foldedHeaderContainer, @NonNull View addPostButton,
      @NonNull ViewPager2 detailPager) {
    this.rootView = rootView;
    this.expandedHeaderRoot = expandedHeaderRoot;
    this.gameDetailRoot = gameDetailRoot;
    this.foldedHeaderContainer = foldedHeaderContainer;
    this.addPostButton = addPostButton;
    this.detailPager = detailPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentH5DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null , false);
  }

  @NonNull
  public static ExpFragmentH5DetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachNow) {
    // The parent gives layout params while the attach flag stays false; adding the view is done
    // once by the step below.
    View view = inflater.inflate(R.layout.exp_fragment_h5_detail, parent, false);
    if (attachNow) {
      parent.addView(view);
    }
    return ExpFragmentH5DetailBinding.bind(view);
  }

  @NonNull
  public static ExpFragmentH5DetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_expanded_header_root;
      FragmentContainerView expandedHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeaderRoot == null) {
        break missingId;
      }

      // The cast happens after the first lookup, so a missing expanded header is reported before a
      // wrong root type would raise ClassCastException.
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

      // The last check, so the vp_detail id is reported only when every earlier child was found.
      id = R.id.vp_detail;
      ViewPager2 detailPager = ViewBindings.findChildViewById(rootView, id);
      if (detailPager == null) {
        break missingId;
      }

      return new ExpFragmentH5DetailBinding((CoordinatorLayout) rootView, expandedHeaderRoot,
          gameDetailRoot, foldedHeaderContainer, addPostButton, detailPager);
    }
    // getResourceName maps the int id back to its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
