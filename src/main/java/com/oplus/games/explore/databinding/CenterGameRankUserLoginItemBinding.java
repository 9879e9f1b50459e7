/*
 * Binds one row layout from the game rank list, with an avatar, a nickname, a number and a login
 * button, to typed fields. inflate builds the view tree and calls bind. bind checks the four child
 * ids in order and builds the holder only if all four exist; otherwise it throws, naming the first
 * missing id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

/**
 * Row holder whose four views are guaranteed non-null once construction succeeds, because bind
 * refuses to build it with any view absent.
 */
public final class CenterGameRankUserLoginItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumber;

  private CenterGameRankUserLoginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivUserAvatar, @NonNull TextView tvLoginButton,
      @NonNull TextView tvNickName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvLoginButton = tvLoginButton;
    this.tvNickName = tvNickName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterGameRankUserLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGameRankUserLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, affects only the layout params; adding the row to parent happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.center_game_rank_user_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGameRankUserLoginItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first absent id ends the search, so a layout
    // missing both tv_nick_name and tv_number reports only tv_nick_name.
    missingId: {
      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_login_button;
      TextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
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

      // The root is cast to RelativeLayout, so the layout's outermost element must be one.
      return new CenterGameRankUserLoginItemBinding((RelativeLayout) rootView, ivUserAvatar,
          tvLoginButton, tvNickName, tvNumber);
    }
    // Turns the failing int id into its resource name, so the exception text identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
