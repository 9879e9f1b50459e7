/*
 * Binds the expanded header of the H5 game detail screen: a play button, a fragment container, a
 * rounded cover image, a tab layout, an about title, an expanded title, a divider view and a view
 * switcher. Instances come from inflate, which loads R.layout.exp_h5_detail_header_expanded, or
 * from bind on an existing view. bind looks up the eight children by id in declaration order. It
 * returns a fully populated binding or throws for the first missing id. The fragment container is
 * only referenced: this binding adds no fragment to it.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.CenterNearButton;
import com.oplus.games.gamecenter.detail.widget.NearViewSwitcher;

public final class ExpH5DetailHeaderExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CenterNearButton playButton;

  @NonNull
  public final FragmentContainerView infoFragment;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TabLayout detailTabs;

  @NonNull
  public final TextView aboutTitleText;

  @NonNull
  public final TextView expandedTitleText;

  /**
   * Typed as plain View, so bind accepts any view class under the v_line id.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final NearViewSwitcher operationSwitcher;

  /**
   * Private. All eight child references come from bind's checked lookups.
   */
  private ExpH5DetailHeaderExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterNearButton btnPlay, @NonNull FragmentContainerView infoFragment,
      @NonNull RoundImageView ivCoverIcon, @NonNull TabLayout tabDetail,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvTitleExpanded, @NonNull View vLine,
      @NonNull NearViewSwitcher vsGameOperation) {
    this.rootView = rootView;
    this.playButton = btnPlay;
    this.infoFragment = infoFragment;
    this.coverImage = ivCoverIcon;
    this.detailTabs = tabDetail;
    this.aboutTitleText = tvAboutTitle;
    this.expandedTitleText = tvTitleExpanded;
    this.dividerLine = vLine;
    this.operationSwitcher = vsGameOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpH5DetailHeaderExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpH5DetailHeaderExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent instead of the layout root that bind expects. Attaching then happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_h5_detail_header_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpH5DetailHeaderExpandedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing
    // resource id, and every later lookup is skipped.
    missingId: {
      id = R.id.btn_play;
      CenterNearButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.info_fragment;
      FragmentContainerView infoFragment = ViewBindings.findChildViewById(rootView, id);
      if (infoFragment == null) {
        break missingId;
      }

      id = R.id.iv_cover_icon;
      RoundImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.tab_detail;
      TabLayout tabDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabDetail == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_expanded;
      TextView tvTitleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpanded == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vs_game_operation;
      NearViewSwitcher vsGameOperation = ViewBindings.findChildViewById(rootView, id);
      if (vsGameOperation == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A wrong root type therefore surfaces as
      // ClassCastException only when every child was found.
      return new ExpH5DetailHeaderExpandedBinding((ConstraintLayout) rootView, btnPlay,
          infoFragment, ivCoverIcon, tabDetail, tvAboutTitle, tvTitleExpanded, vLine,
          vsGameOperation);
    }
    // Example: if btn_play and info_fragment resolve but iv_cover_icon does not, id is
    // R.id.iv_cover_icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
