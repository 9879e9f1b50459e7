/*
 * Binds a rank list row layout with a rank image, an avatar, an area, a nickname, a number and a
 * score to typed fields. inflate creates the tree from the layout resource and calls bind. bind
 * looks up the six child ids in order and constructs the holder only after all are found. The
 * first absent id stops the process and is reported in a NullPointerException.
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
 * Gives direct typed access to one row's six views; instances are created only through inflate or
 * bind.
 */
public final class CenterGameRankUserNormalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain ImageView for the rank, found by the img_rank id.
   */
  @NonNull
  public final ImageView imgRank;

  /**
   * Declared as RoundImageView, so the view with id iv_user_avatar in the layout must be of that
   * type for the typed field to hold it.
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

  private CenterGameRankUserNormalItemBinding(@NonNull RelativeLayout rootView,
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
  public static CenterGameRankUserNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGameRankUserNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_game_rank_user_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGameRankUserNormalItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one view was absent; the return inside is the only way to
    // reach it with every lookup done.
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

      // Reached after all six non-null checks pass; argument order must match the constructor's
      // parameter order, since four of the views share the TextView type and a swap would still
      // compile.
      return new CenterGameRankUserNormalItemBinding((RelativeLayout) rootView, imgRank,
          ivUserAvatar, tvArea, tvNickName, tvNumber, tvScore);
    }
    // id holds the id of the failed lookup at this point; its name goes into the exception text,
    // for example tv_score when only the score view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
