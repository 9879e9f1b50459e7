/*
 * Binds the explore screen's layout, whose root is a ConstraintLayout, to a loading-state view, a
 * TabLayout, a ViewPager2 and the root itself. inflate loads the layout and passes it to bind.
 * bind looks up the three children in order, throws naming the first missing one, and otherwise
 * creates the object through the private constructor.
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
import com.oplus.games.views.ExpLoadingStateView;

public final class ExpFragmentExploreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ExpLoadingStateView expPagerLoading;

  @NonNull
  public final TabLayout expTabLayout;

  @NonNull
  public final ViewPager2 explorePager;

  /**
   * The same object as root; it is taken by casting the root view rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout exploreTopLayout;

  private ExpFragmentExploreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpLoadingStateView expPagerLoading, @NonNull TabLayout expTabLayout,
      @NonNull ViewPager2 explorePager, @NonNull ConstraintLayout exploreTopLayout) {
    this.root = rootView;
    this.expPagerLoading = expPagerLoading;
    this.expTabLayout = expTabLayout;
    this.explorePager = explorePager;
    this.exploreTopLayout = exploreTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpFragmentExploreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentExploreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_fragment_explore_layout, parent, false);
    if (attachToParent) {
      // The view is inflated without being attached and added here, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentExploreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order loading view, tab layout, pager; if the first two are both
      // absent, the message names exp_pager_loading.
      id = R.id.exp_pager_loading;
      ExpLoadingStateView expPagerLoading = ViewBindings.findChildViewById(rootView, id);
      if (expPagerLoading == null) {
        break missingId;
      }

      id = R.id.exp_tab_layout;
      TabLayout expTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expTabLayout == null) {
        break missingId;
      }

      id = R.id.explore_pager;
      ViewPager2 explorePager = ViewBindings.findChildViewById(rootView, id);
      if (explorePager == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type, which would then throw ClassCastException here.
      ConstraintLayout exploreTopLayout = (ConstraintLayout) rootView;

      return new ExpFragmentExploreLayoutBinding((ConstraintLayout) rootView, expPagerLoading,
          expTabLayout, explorePager, exploreTopLayout);
    }
    // id still holds the ID of the lookup that broke out; getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
