/*
 * Wraps the views of the exp_game_detail_header_expanded layout in one object, with a typed,
 * non-null field for each of ten required children. Both inflate methods build the view tree and
 * hand it to bind; callers holding an existing root call bind directly. bind looks up the children
 * in field order and returns an instance built by the private constructor only when all of them
 * are found and the root is a ConstraintLayout, so a caller never receives a partly filled
 * binding.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding always points at the same views for its whole life.
 */
public final class ExpGameDetailHeaderExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView baseInfoFragment;

  @NonNull
  public final CenterNearButton btnDownload;

  @NonNull
  public final CenterNearButton btnPlay;

  @NonNull
  public final FragmentContainerView detailAboutFragment;

  @NonNull
  public final FragmentContainerView infoFragment;

  @NonNull
  public final RoundImageView ivCoverIcon;

  @NonNull
  public final TabLayout tabDetail;

  @NonNull
  public final TextView tvTitleExpanded;

  @NonNull
  public final View vLine;

  @NonNull
  public final NearViewSwitcher vsGameOperation;

  private ExpGameDetailHeaderExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView baseInfoFragment, @NonNull CenterNearButton btnDownload,
      @NonNull CenterNearButton btnPlay, @NonNull FragmentContainerView detailAboutFragment,
      @NonNull FragmentContainerView infoFragment, @NonNull RoundImageView ivCoverIcon,
      @NonNull TabLayout tabDetail, @NonNull TextView tvTitleExpanded, @NonNull View vLine,
      @NonNull NearViewSwitcher vsGameOperation) {
    this.rootView = rootView;
    this.baseInfoFragment = baseInfoFragment;
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.detailAboutFragment = detailAboutFragment;
    this.infoFragment = infoFragment;
    this.ivCoverIcon = ivCoverIcon;
    this.tabDetail = tabDetail;
    this.tvTitleExpanded = tvTitleExpanded;
    this.vLine = vLine;
    this.vsGameOperation = vsGameOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and the caller
   * must add it to a container.
   */
  @NonNull
  public static ExpGameDetailHeaderExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpGameDetailHeaderExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated view rather than
    // parent; parent, when given, only shapes that inflation, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.exp_game_detail_header_expanded, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, since parent is used
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order: with base_info_fragment present but btn_download absent, the block
   * breaks at the second lookup and the message names btn_download only.
   */
  @NonNull
  public static ExpGameDetailHeaderExpandedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.base_info_fragment;
      FragmentContainerView baseInfoFragment = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoFragment == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view of another class under btn_download or
      // btn_play throws ClassCastException instead of the missing-view error.
      id = R.id.btn_download;
      CenterNearButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_play;
      CenterNearButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.detail_about_fragment;
      FragmentContainerView detailAboutFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailAboutFragment == null) {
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

      // Reached only after all ten lookups succeed; the root cast is the last check, so a missing
      // child is reported before a wrong root type.
      return new ExpGameDetailHeaderExpandedBinding((ConstraintLayout) rootView, baseInfoFragment,
          btnDownload, btnPlay, detailAboutFragment, infoFragment, ivCoverIcon, tabDetail,
          tvTitleExpanded, vLine, vsGameOperation);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text can
    // be read without an id table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
