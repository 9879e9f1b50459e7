/*
 * Binds the exp_game_detail_header_folded layout: a ConstraintLayout root plus eight required
 * children, each kept in a final typed field. Both inflate methods funnel into bind, which looks
 * the children up in field order. It stops at the first missing one and throws with that id's
 * resource name; otherwise it builds the instance through the private constructor.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.oplus.common.view.MirrorImageView;
import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.NearViewSwitcher;

public final class ExpGameDetailHeaderFoldedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the expanded header binding, btn_download and btn_play are typed as plain TextView
   * here, so code handling both headers can only rely on TextView members for them.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final CheckedTextView chkCollect;

  @NonNull
  public final MirrorImageView ivBackFolded;

  @NonNull
  public final COUIRoundImageView ivIconFolded;

  @NonNull
  public final AppCompatImageView ivShareFolded;

  @NonNull
  public final TextView tvTitleFolded;

  /**
   * Same id as in the expanded header binding, but each binding searches only its own root, so
   * separately inflated headers give two distinct views.
   */
  @NonNull
  public final NearViewSwitcher vsGameOperation;

  private ExpGameDetailHeaderFoldedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDownload, @NonNull TextView btnPlay, @NonNull CheckedTextView chkCollect,
      @NonNull MirrorImageView ivBackFolded, @NonNull COUIRoundImageView ivIconFolded,
      @NonNull AppCompatImageView ivShareFolded, @NonNull TextView tvTitleFolded,
      @NonNull NearViewSwitcher vsGameOperation) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPlay = btnPlay;
    this.chkCollect = chkCollect;
    this.ivBackFolded = ivBackFolded;
    this.ivIconFolded = ivIconFolded;
    this.ivShareFolded = ivShareFolded;
    this.tvTitleFolded = tvTitleFolded;
    this.vsGameOperation = vsGameOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpGameDetailHeaderFoldedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpGameDetailHeaderFoldedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the inflated root; attaching, if
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.exp_game_detail_header_folded, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpGameDetailHeaderFoldedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // With btn_download and btn_play both absent, the block breaks at btn_download, and only that
    // id appears in the message.
    missingId: {
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.chk_collect;
      CheckedTextView chkCollect = ViewBindings.findChildViewById(rootView, id);
      if (chkCollect == null) {
        break missingId;
      }

      id = R.id.iv_back_folded;
      MirrorImageView ivBackFolded = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFolded == null) {
        break missingId;
      }

      id = R.id.iv_icon_folded;
      COUIRoundImageView ivIconFolded = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFolded == null) {
        break missingId;
      }

      id = R.id.iv_share_folded;
      AppCompatImageView ivShareFolded = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFolded == null) {
        break missingId;
      }

      id = R.id.tv_title_folded;
      TextView tvTitleFolded = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFolded == null) {
        break missingId;
      }

      id = R.id.vs_game_operation;
      NearViewSwitcher vsGameOperation = ViewBindings.findChildViewById(rootView, id);
      if (vsGameOperation == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ExpGameDetailHeaderFoldedBinding((ConstraintLayout) rootView, btnDownload, btnPlay,
          chkCollect, ivBackFolded, ivIconFolded, ivShareFolded, tvTitleFolded, vsGameOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
