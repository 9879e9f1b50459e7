/*
 * Binds the rank tab layout, a LinearLayout holding a TabLayout and a ViewPager2, to typed fields.
 * inflate creates the view tree and hands it to bind. bind looks up the tab strip first and then
 * the pager, and throws with the id of the first one it cannot find.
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

/**
 * Exposes the tab strip and the pager together so callers can link the tabs to the pages; the root
 * is reached through getRoot.
 */
public final class CenterGameRankTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout expTabLayout;

  @NonNull
  public final ViewPager2 vpGameRankDetail;

  private CenterGameRankTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout expTabLayout, @NonNull ViewPager2 vpGameRankDetail) {
    this.rootView = rootView;
    this.expTabLayout = expTabLayout;
    this.vpGameRankDetail = vpGameRankDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterGameRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGameRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes the layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.center_game_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGameRankTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exp_tab_layout;
      TabLayout expTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_game_rank_detail;
      ViewPager2 vpGameRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpGameRankDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top element makes this cast throw
      // ClassCastException.
      return new CenterGameRankTabBinding((LinearLayout) rootView, expTabLayout, vpGameRankDetail);
    }
    // id still holds whichever lookup failed, for example vp_game_rank_detail when the tab strip
    // was found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
