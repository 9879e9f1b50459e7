/*
 * Gives typed access to the activity_main layout: a LinearLayout root holding a ViewPager2, a
 * TabLayout and a ViewStub. inflate builds the tree and bind checks that the three children exist,
 * in the order view pager, stub, tabs, before constructing the holder. A missing id ends bind with
 * a NullPointerException naming it. The root is exposed twice, through getRoot and through
 * mainLayout.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.heytap.games.forum.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root instead of looking up an id for it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  /**
   * Holds the stub itself, so after ViewStub.inflate replaces it, the inflated view is not
   * reachable through this field.
   */
  @NonNull
  public final ViewStub switchHost;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull ViewPager2 mainViewPager, @NonNull ViewStub switchHost,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainViewPager = mainViewPager;
    this.switchHost = switchHost;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; any attaching is done afterwards by addView, so
    // root is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.switch_host;
      ViewStub switchHost = ViewBindings.findChildViewById(rootView, id);
      if (switchHost == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, mainLayout, mainViewPager, switchHost,
          tabLayout);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
