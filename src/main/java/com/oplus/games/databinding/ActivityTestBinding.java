/*
 * Binds activity_test, whose root must be a RelativeLayout, to final fields for a COUITabLayout
 * and a COUIViewPager2. inflate creates the views and bind looks up tab_layout and then
 * viewpager_test. bind constructs the holder only if both are found; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.heytap.games.forum.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final COUITabLayout tabLayout;

  @NonNull
  public final COUIViewPager2 viewpagerTest;

  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull COUITabLayout tabLayout,
      @NonNull COUIViewPager2 viewpagerTest) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpagerTest = viewpagerTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; attaching, if asked for,
    // happens through addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_test;
      COUIViewPager2 viewpagerTest = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTest == null) {
        break missingId;
      }

      // Here the root cast comes last, so a root that is not a RelativeLayout throws
      // ClassCastException only after both children were found.
      return new ActivityTestBinding((RelativeLayout) rootView, tabLayout, viewpagerTest);
    }
    // Only reached by break; id is the first of the two lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
