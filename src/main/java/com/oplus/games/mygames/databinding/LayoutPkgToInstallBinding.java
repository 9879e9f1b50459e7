/*
 * Holds typed references to fourteen child views of layout_pkg_to_install and to its
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which looks up each child
 * by id in a fixed order and constructs the holder only once every lookup succeeds. No field
 * aliases the root: clHeader is a separate child found by id. Once construction returns, every
 * public field is non-null and callers read them directly.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.core.widget.PointAndReviewLayout;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.ui.main.TrendView;

public final class LayoutPkgToInstallBinding implements ViewBinding {
  /**
   * Reached only through the cast in bind, never by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RoundImageView imgItemApp;

  @NonNull
  public final ImageView ivPkgToInstall;

  @NonNull
  public final FrameLayout layoutScore;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final PointAndReviewLayout prLayout;

  @NonNull
  public final TextView tvClickToInstallTime;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownload2;

  @NonNull
  public final TextView tvItemAppName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TrendView tvScoreNum;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vGameDetailsClickArea;

  private LayoutPkgToInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull RoundImageView imgItemApp,
      @NonNull ImageView ivPkgToInstall, @NonNull FrameLayout layoutScore,
      @NonNull LinearLayout llBottomButtons, @NonNull PointAndReviewLayout prLayout,
      @NonNull TextView tvClickToInstallTime, @NonNull TextView tvDownload,
      @NonNull TextView tvDownload2, @NonNull TextView tvItemAppName, @NonNull TextView tvRemove,
      @NonNull TrendView tvScoreNum, @NonNull View vBg, @NonNull View vGameDetailsClickArea) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgItemApp = imgItemApp;
    this.ivPkgToInstall = ivPkgToInstall;
    this.layoutScore = layoutScore;
    this.llBottomButtons = llBottomButtons;
    this.prLayout = prLayout;
    this.tvClickToInstallTime = tvClickToInstallTime;
    this.tvDownload = tvDownload;
    this.tvDownload2 = tvDownload2;
    this.tvItemAppName = tvItemAppName;
    this.tvRemove = tvRemove;
    this.tvScoreNum = tvScoreNum;
    this.vBg = vBg;
    this.vGameDetailsClickArea = vGameDetailsClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkgToInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkgToInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root and
    // not the parent; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.layout_pkg_to_install, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkgToInstallBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure message names exactly the first view not
    // found; for example, if tv_download is absent the block stops there and tv_download2 and
    // later ids are never tried.
    int id;
    // Any break jumps past the return straight to the throw, so a partly filled binding is never
    // created.
    missingId: {
      id = R.id.cl_header;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.img_item_app;
      RoundImageView imgItemApp = ViewBindings.findChildViewById(rootView, id);
      if (imgItemApp == null) {
        break missingId;
      }

      id = R.id.iv_pkg_to_install;
      ImageView ivPkgToInstall = ViewBindings.findChildViewById(rootView, id);
      if (ivPkgToInstall == null) {
        break missingId;
      }

      id = R.id.layout_score;
      FrameLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.pr_layout;
      PointAndReviewLayout prLayout = ViewBindings.findChildViewById(rootView, id);
      if (prLayout == null) {
        break missingId;
      }

      id = R.id.tv_click_to_install_time;
      TextView tvClickToInstallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToInstallTime == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download2;
      TextView tvDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload2 == null) {
        break missingId;
      }

      id = R.id.tv_item_app_name;
      TextView tvItemAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAppName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      // The result is cast to TrendView; a view with this id of another type fails with
      // ClassCastException rather than taking the missing-view path.
      TrendView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_game_details_click_area;
      View vGameDetailsClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vGameDetailsClickArea == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new LayoutPkgToInstallBinding((ConstraintLayout) rootView, clHeader, imgItemApp,
          ivPkgToInstall, layoutScore, llBottomButtons, prLayout, tvClickToInstallTime, tvDownload,
          tvDownload2, tvItemAppName, tvRemove, tvScoreNum, vBg, vGameDetailsClickArea);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
