/*
 * Binds the fragment_explore_level2 layout, which pairs a TabLayout with a ViewPager2. inflate
 * creates the view tree and forwards its root to bind. bind looks up the tab strip first, then the
 * pager. The binding is built only when both exist; otherwise a NullPointerException names the
 * first one missing.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oplus.games.explore.R;

public final class FragmentExploreLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlExploreSubPage;

  @NonNull
  public final ViewPager2 vpExploreSubPage;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private FragmentExploreLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlExploreSubPage, @NonNull ViewPager2 vpExploreSubPage) {
    this.rootView = rootView;
    this.tlExploreSubPage = tlExploreSubPage;
    this.vpExploreSubPage = vpExploreSubPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the root's XML layout params are not applied and the caller must attach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and addView below
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach means the root is already in the parent when the fields
    // become usable.
    return bind(root);
  }

  @NonNull
  public static FragmentExploreLevel2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: if both views are missing, the message names
      // tl_explore_sub_page because its check runs first.
      id = R.id.tl_explore_sub_page;
      TabLayout tlExploreSubPage = ViewBindings.findChildViewById(rootView, id);
      if (tlExploreSubPage == null) {
        break missingId;
      }

      id = R.id.vp_explore_sub_page;
      ViewPager2 vpExploreSubPage = ViewBindings.findChildViewById(rootView, id);
      if (vpExploreSubPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentExploreLevel2Binding((ConstraintLayout) rootView, tlExploreSubPage,
          vpExploreSubPage);
    }
    // Reached only after a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
