/*
 * Binds the center_collect_activity screen, whose root is a CoordinatorLayout holding an app bar,
 * a toolbar, a tab layout and a pager. bind resolves the four child views in order and throws on
 * the first one that is missing. inflate forwards to inflateWithParent with no parent.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.games.explore.R;

public final class CenterCollectActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final COUITabLayout tabLayout;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final COUIViewPager2 viewPager;

  private CenterCollectActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull COUITabLayout tabLayout,
      @NonNull COUIToolbar toolbar, @NonNull COUIViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CenterCollectActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs. When
    // attachToParent is true, addView then needs a non-null parent.
    View view = inflater.inflate(R.layout.center_collect_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CenterCollectActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appbar_layout, tab_layout, toolbar, viewpager in that order. Two of these IDs,
    // appbar_layout and viewpager, differ from their field names appBarLayout and viewPager. If
    // both toolbar and viewpager are missing, only toolbar is reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.viewpager;
      COUIViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new CenterCollectActivityBinding((CoordinatorLayout) rootView, appBarLayout, tabLayout,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
