/*
 * Binds one row of the collected-games list: a ConstraintLayout holding two RoundImageViews and
 * two TextViews. The inflate overloads build the row layout and hand it to bind. bind looks up
 * each child by id in a fixed order and builds the binding only once all four are found.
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

public final class CenterCollectGamesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView ivArrowRight;

  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtRate;

  private CenterCollectGamesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivArrowRight, @NonNull RoundImageView ivHeader,
      @NonNull TextView tvTitle, @NonNull TextView txtRate) {
    this.root = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterCollectGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCollectGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards still gives the row layout params from the
    // parent. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.center_collect_games_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCollectGamesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Any failed lookup breaks out of this block and reaches the throw. For example, if tv_title
    // is missing, id is R.id.tv_title and txt_rate is never searched.
    missingId: {
      id = R.id.iv_arrow_right;
      RoundImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // binding is built.
      return new CenterCollectGamesItemBinding((ConstraintLayout) rootView, ivArrowRight, ivHeader,
          tvTitle, txtRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
