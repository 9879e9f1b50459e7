/*
 * Binds exp_fragment_simple_title_layout to nine children found by ID, including a MotionLayout, a
 * refresh layout, a nested scroll view, a LinearLayout and a RecyclerView. inflate creates the
 * tree and delegates to bind. bind resolves each ID in name order and either builds the binding
 * with every field set or throws a NullPointerException naming the first ID it could not find.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.views.OPNestedScrollView;
import com.oplus.games.views.OPRefreshLayout;

public final class ExpFragmentSimpleTitleLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as the RelativeLayout that bind cast from its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RoundImageView navIcon;

  @NonNull
  public final OPRefreshLayout refreshView;

  @NonNull
  public final OPNestedScrollView scrollView;

  /**
   * Resolved by its own ID rather than through scrollView, so bind does not depend on how the two
   * are nested beneath the root.
   */
  @NonNull
  public final LinearLayout scrollViewInner;

  @NonNull
  public final MotionLayout titleLayout;

  /**
   * Plain View, so any view class carrying title_mask satisfies bind.
   */
  @NonNull
  public final View titleMask;

  @NonNull
  public final TextView topTitleName;

  private ExpFragmentSimpleTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImg, @NonNull RecyclerView listView, @NonNull RoundImageView navIcon,
      @NonNull OPRefreshLayout refreshView, @NonNull OPNestedScrollView scrollView,
      @NonNull LinearLayout scrollViewInner, @NonNull MotionLayout titleLayout,
      @NonNull View titleMask, @NonNull TextView topTitleName) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.listView = listView;
    this.navIcon = navIcon;
    this.refreshView = refreshView;
    this.scrollView = scrollView;
    this.scrollViewInner = scrollViewInner;
    this.titleLayout = titleLayout;
    this.titleMask = titleMask;
    this.topTitleName = topTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentSimpleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach. The root then has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentSimpleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_fragment_simple_title_layout, parent, false);
    // Attaching here, not inside inflater.inflate, means the tree is added once. A null parent
    // with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentSimpleTitleLayoutBinding bind(@NonNull View rootView) {
    // Records the ID under lookup, so the message after a break names the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      RoundImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      OPRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      OPNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_view_inner;
      LinearLayout scrollViewInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInner == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // A view under title_layout that is not a MotionLayout fails the implicit cast with a
      // ClassCastException, not the missing-view error.
      MotionLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_mask;
      View titleMask = ViewBindings.findChildViewById(rootView, id);
      if (titleMask == null) {
        break missingId;
      }

      id = R.id.top_title_name;
      TextView topTitleName = ViewBindings.findChildViewById(rootView, id);
      if (topTitleName == null) {
        break missingId;
      }

      return new ExpFragmentSimpleTitleLayoutBinding((RelativeLayout) rootView, bannerImg, listView,
          navIcon, refreshView, scrollView, scrollViewInner, titleLayout, titleMask, topTitleName);
    }
    // Converts the failing integer ID to its resource name for the message. For example, a missing
    // nav_icon yields a message ending in id/nav_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
