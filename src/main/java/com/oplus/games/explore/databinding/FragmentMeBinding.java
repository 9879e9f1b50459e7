/*
 * Gives typed access to the views of the fragment_me layout so callers reach them without repeated
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each required child by id in a fixed order and, once all are found, hands them to the private
 * constructor. A lookup that returns null stops the sequence and throws with that id's name, so an
 * instance exists only when every field is filled. The layout root must be a CoordinatorLayout.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.oplus.games.explore.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the included header as its own binding object rather than a raw view, so its children
   * are reached through this nested binding.
   */
  @NonNull
  public final ExpUsercenterHeaderBinding expandedHeaderLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout llFoldedHeader;

  @NonNull
  public final COUIViewPager2 pager;

  @NonNull
  public final ConstraintLayout rlContentLayout;

  @NonNull
  public final COUITabLayout tabUcLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBarPlaceHolder;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so the fields
   * need no further checks.
   */
  private FragmentMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpUsercenterHeaderBinding expandedHeaderLayout, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull LinearLayout llFoldedHeader,
      @NonNull COUIViewPager2 pager, @NonNull ConstraintLayout rlContentLayout,
      @NonNull COUITabLayout tabUcLayout, @NonNull TextView tvTitle,
      @NonNull View vStatusBarPlaceHolder) {
    this.rootView = rootView;
    this.expandedHeaderLayout = expandedHeaderLayout;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.llFoldedHeader = llFoldedHeader;
    this.pager = pager;
    this.rlContentLayout = rlContentLayout;
    this.tabUcLayout = tabUcLayout;
    this.tvTitle = tvTitle;
    this.vStatusBarPlaceHolder = vStatusBarPlaceHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree gets no parent layout params and stays detached; the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the add happens below; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its null test, so after a break id still names the failing view;
    // for example, if tab_uc_layout is absent, the six earlier lookups pass and the message names
    // tab_uc_layout.
    missingId: {
      id = R.id.expanded_header_layout;
      View expandedHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeaderLayout == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, so anything this call throws
      // surfaces before the later ids are checked.
      ExpUsercenterHeaderBinding binding_expandedHeaderLayout = ExpUsercenterHeaderBinding.bind(expandedHeaderLayout);

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_folded_header;
      LinearLayout llFoldedHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFoldedHeader == null) {
        break missingId;
      }

      id = R.id.pager;
      COUIViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_content_layout;
      ConstraintLayout rlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLayout == null) {
        break missingId;
      }

      id = R.id.tab_uc_layout;
      COUITabLayout tabUcLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabUcLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar_place_holder;
      View vStatusBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPlaceHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentMeBinding((CoordinatorLayout) rootView, binding_expandedHeaderLayout, imgBack, layoutTitle, llFoldedHeader, pager, rlContentLayout, tabUcLayout, tvTitle, vStatusBarPlaceHolder);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
