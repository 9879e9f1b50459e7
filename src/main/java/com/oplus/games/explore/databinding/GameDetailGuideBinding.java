/*
 * Gives typed access to the game_detail_guide layout, which is inflated straight into a parent the
 * caller supplies. The binding's root is that parent rather than a view of its own. bind then
 * finds a LottieAnimationView and a TextView beneath it and throws on the first id that is absent.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.games.explore.R;

import java.util.Objects;

public final class GameDetailGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView ivGuide;

  @NonNull
  public final TextView tvTips;

  private GameDetailGuideBinding(@NonNull View rootView, @NonNull LottieAnimationView ivGuide,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form, so a null parent fails here with a NullPointerException whose
    // message is parent.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated content to parent, which is why bind is
    // given parent rather than a new root.
    inflater.inflate(R.layout.game_detail_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static GameDetailGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_guide;
      LottieAnimationView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root stays an uncast View, so any view type can act as the container here.
      return new GameDetailGuideBinding(rootView, ivGuide, tvTips);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
