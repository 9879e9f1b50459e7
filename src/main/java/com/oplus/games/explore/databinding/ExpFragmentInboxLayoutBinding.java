/*
 * Inflates the inbox layout and holds typed references to its root ConstraintLayout, bottom
 * navigation menu, tab layout, view pager and toolbar. inflate passes a null parent to
 * inflateWithParent, which inflates the layout and optionally attaches it before calling bind.
 * bind finds the four children in a fixed order and throws, naming the first id it could not find,
 * unless all four are present.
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

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.oplus.games.explore.R;

public final class ExpFragmentInboxLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout after every child
   * lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUINavigationView inboxBottomMenu;

  @NonNull
  public final COUITabLayout inboxTabLayout;

  @NonNull
  public final COUIViewPager2 inboxViewPager;

  @NonNull
  public final COUIToolbar toolbar;

  /**
   * Private, so a binding only exists once bind has found all four children non-null.
   */
  private ExpFragmentInboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUINavigationView inboxBottomMenu, @NonNull COUITabLayout inboxTabLayout,
      @NonNull COUIViewPager2 inboxViewPager, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.inboxBottomMenu = inboxBottomMenu;
    this.inboxTabLayout = inboxTabLayout;
    this.inboxViewPager = inboxViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentInboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null , false);
  }

  @NonNull
  public static ExpFragmentInboxLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachNow) {
    // The parent only supplies layout params here; the addView step below does the attaching, so
    // the view is added at most once.
    View view = inflater.inflate(R.layout.exp_fragment_inbox_layout, parent, false);
    if (attachNow) {
      parent.addView(view);
    }
    return ExpFragmentInboxLayoutBinding.bind(view);
  }

  @NonNull
  public static ExpFragmentInboxLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on failure the shared id variable already holds
      // the id that was not found.
      id = R.id.inbox_bottom_menu;
      COUINavigationView inboxBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (inboxBottomMenu == null) {
        break missingId;
      }

      id = R.id.inbox_tab_layout;
      COUITabLayout inboxTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxTabLayout == null) {
        break missingId;
      }

      id = R.id.inbox_view_pager;
      COUIViewPager2 inboxViewPager = ViewBindings.findChildViewById(rootView, id);
      if (inboxViewPager == null) {
        break missingId;
      }

      // If more than one child subtree holds a view with this id, the one found first in child
      // order is bound.
      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type raises ClassCastException only after
      // every child has been found.
      return new ExpFragmentInboxLayoutBinding((ConstraintLayout) rootView, inboxBottomMenu,
          inboxTabLayout, inboxViewPager, toolbar);
    }
    // Turns the id into its resource name so the NullPointerException message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
