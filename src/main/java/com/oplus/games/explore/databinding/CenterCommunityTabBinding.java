/*
 * Binds the center_community_tab layout: a LinearLayout root holding a TabLayout and a ViewPager2
 * found by id. inflate ends in bind, and bind returns a binding only when both children exist,
 * otherwise it throws an exception naming the missing id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oplus.games.explore.R;

public final class CenterCommunityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters keep the resource-id names while the public fields use shorter ones:
   * exp_tab_layout is exposed as tabLayout and vp_community_detail as viewPager.
   */
  private CenterCommunityTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout expTabLayout, @NonNull ViewPager2 vpCommunityDetail) {
    this.rootView = rootView;
    this.tabLayout = expTabLayout;
    this.viewPager = vpCommunityDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters; attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.center_community_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCommunityTabBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is looked up first, so if both ids are absent the exception names
    // exp_tab_layout; the root is cast to LinearLayout only after both lookups succeed.
    missingId: {
      id = R.id.exp_tab_layout;
      TabLayout expTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_community_detail;
      ViewPager2 vpCommunityDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpCommunityDetail == null) {
        break missingId;
      }

      return new CenterCommunityTabBinding((LinearLayout) rootView, expTabLayout, vpCommunityDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
