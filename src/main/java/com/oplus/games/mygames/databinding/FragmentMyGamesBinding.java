/*
 * Binds the fragment_my_games layout, a LinearLayout root holding a tab layout, a pager and header
 * views, to typed fields. Either inflate overload builds the tree and calls bind. bind finds six
 * required children by id in a fixed order and throws a NullPointerException naming the first one
 * missing. Otherwise the found views go to the private constructor. No public field refers to the
 * root; it is reached only through getRoot.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.oplus.games.mygames.R;

public final class FragmentMyGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by id cl_my_games; tabLayoutContainer comes from layout_tab and myGamesPager from
   * pager_my_games.
   */
  @NonNull
  public final ConstraintLayout myGamesLayout;

  @NonNull
  public final ConstraintLayout tabLayoutContainer;

  @NonNull
  public final COUIViewPager2 myGamesPager;

  /**
   * Found by id tab_my_games_uc_layout.
   */
  @NonNull
  public final COUITabLayout myGamesTabLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so a widget of any type with id v_tips_station satisfies the lookup.
   */
  @NonNull
  public final View tipsStationView;

  private FragmentMyGamesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMyGames, @NonNull ConstraintLayout layoutTab,
      @NonNull COUIViewPager2 pagerMyGames, @NonNull COUITabLayout tabMyGamesUcLayout,
      @NonNull TextView tvMyGamesSubtitle, @NonNull View vTipsStation) {
    this.root = rootView;
    this.myGamesLayout = clMyGames;
    this.tabLayoutContainer = layoutTab;
    this.myGamesPager = pagerMyGames;
    this.myGamesTabLayout = tabMyGamesUcLayout;
    this.subtitleText = tvMyGamesSubtitle;
    this.tipsStationView = vTipsStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false; a requested attach happens
    // through addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_my_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // A later view is reported only when every earlier one was found; if cl_my_games and
      // layout_tab are both missing, the message names cl_my_games.
      id = R.id.cl_my_games;
      ConstraintLayout clMyGames = ViewBindings.findChildViewById(rootView, id);
      if (clMyGames == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.pager_my_games;
      COUIViewPager2 pagerMyGames = ViewBindings.findChildViewById(rootView, id);
      if (pagerMyGames == null) {
        break missingId;
      }

      id = R.id.tab_my_games_uc_layout;
      COUITabLayout tabMyGamesUcLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMyGamesUcLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_games_subtitle;
      TextView tvMyGamesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGamesSubtitle == null) {
        break missingId;
      }

      id = R.id.v_tips_station;
      View vTipsStation = ViewBindings.findChildViewById(rootView, id);
      if (vTipsStation == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, and throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentMyGamesBinding((LinearLayout) rootView, clMyGames, layoutTab, pagerMyGames,
          tabMyGamesUcLayout, tvMyGamesSubtitle, vTipsStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
