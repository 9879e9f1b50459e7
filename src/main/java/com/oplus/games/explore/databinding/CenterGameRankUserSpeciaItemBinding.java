/*
 * Binds a rank list row layout that has the same six view ids and types as the normal row but
 * comes from its own layout resource. inflate builds the view tree and passes it to bind. bind
 * looks up each id in order and returns a holder only when all six exist. Otherwise it throws a
 * NullPointerException with the first missing id's name.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

/**
 * Typed holder for one row of this layout; the private constructor means only bind creates
 * instances.
 */
public final class CenterGameRankUserSpeciaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Rank image found by img_rank; it is a plain ImageView, not the rounded type used for the
   * avatar.
   */
  @NonNull
  public final ImageView imgRank;

  /**
   * The view with id iv_user_avatar must be a RoundImageView, matching this field's type.
   */
  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvScore;

  private CenterGameRankUserSpeciaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRank, @NonNull RoundImageView ivUserAvatar, @NonNull TextView tvArea,
      @NonNull TextView tvNickName, @NonNull TextView tvNumber, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.imgRank = imgRank;
    this.ivUserAvatar = ivUserAvatar;
    this.tvArea = tvArea;
    this.tvNickName = tvNickName;
    this.tvNumber = tvNumber;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterGameRankUserSpeciaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGameRankUserSpeciaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is center_game_rank_user_specia_item, so edits to the normal row's layout do
    // not reach views bound here.
    View root = inflater.inflate(R.layout.center_game_rank_user_specia_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGameRankUserSpeciaItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block to the throw below, so the
    // constructor never receives a null view.
    missingId: {
      id = R.id.img_rank;
      ImageView imgRank = ViewBindings.findChildViewById(rootView, id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The four TextView arguments share one type, so the order here must follow the constructor
      // signature exactly or text would be set on the wrong view.
      return new CenterGameRankUserSpeciaItemBinding((RelativeLayout) rootView, imgRank,
          ivUserAvatar, tvArea, tvNickName, tvNumber, tvScore);
    }
    // Builds a readable name from the failing id so the exception shows which of the six views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
