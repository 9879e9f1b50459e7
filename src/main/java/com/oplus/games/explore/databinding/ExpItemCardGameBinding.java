/*
 * Binds the exp_item_card_game layout, whose root is a ConstraintLayout, to six typed child
 * fields. inflate builds the tree and passes its root to bind. bind looks up the children in a
 * fixed order and throws on the first missing one, so a binding exists only when every child was
 * found. The fields cover and icon hold the views with ids riv_cover and riv_icon, so their names
 * do not match the layout ids.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemCardGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGameArea;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The rivCover and rivIcon parameters are stored under the shorter field names.
   */
  private ExpItemCardGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGameArea, @NonNull RoundImageView rivCover,
      @NonNull RoundImageView rivIcon, @NonNull TextView tvGameDesc, @NonNull TextView tvGameTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGameArea = clGameArea;
    this.cover = rivCover;
    this.icon = rivIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameTitle = tvGameTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemCardGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemCardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exp_item_card_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemCardGameBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cl_game_area;
      ConstraintLayout clGameArea = ViewBindings.findChildViewById(rootView, id);
      if (clGameArea == null) {
        break missingId;
      }

      // The cover field is filled from riv_cover. Renaming the field does not change the id looked
      // up here.
      id = R.id.riv_cover;
      RoundImageView riv_cover = ViewBindings.findChildViewById(rootView, id);
      if (riv_cover == null) {
        break missingId;
      }

      id = R.id.riv_icon;
      RoundImageView riv_icon = ViewBindings.findChildViewById(rootView, id);
      if (riv_icon == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExpItemCardGameBinding((ConstraintLayout) rootView, clGameArea, riv_cover,
          riv_icon, tvGameDesc, tvGameTitle, tvTitle);
    }
    // The lookup order decides which id is reported. With both tv_game_desc and tv_title missing,
    // the message names tv_game_desc, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
