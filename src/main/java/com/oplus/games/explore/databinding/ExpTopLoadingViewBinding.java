/*
 * Binds the exp_top_loading_view layout: a RelativeLayout root holding a single Lottie animation
 * view. inflate inflates the layout without attaching it, attaches it only when asked, and passes
 * the root to bind. bind finds the animation by ID and builds the binding, or throws
 * NullPointerException naming that ID if it is absent.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.games.explore.R;

public final class ExpTopLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from R.id.exp_top_anim; the field is the only child this binding exposes.
   */
  @NonNull
  public final LottieAnimationView topAnim;

  private ExpTopLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView expTopAnim) {
    this.root = rootView;
    this.topAnim = expTopAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpTopLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpTopLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the RelativeLayout itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.exp_top_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpTopLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    // With only one required view, breaking out here always reports exp_top_anim.
    missingId: {
      id = R.id.exp_top_anim;
      LottieAnimationView expTopAnim = ViewBindings.findChildViewById(rootView, id);
      if (expTopAnim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ExpTopLoadingViewBinding((RelativeLayout) rootView, expTopAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
