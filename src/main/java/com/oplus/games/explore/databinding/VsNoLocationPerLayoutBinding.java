/*
 * Binds the vs_no_location_per_layout resource, whose root is a NestedScrollView holding a Lottie
 * animation view, a LinearLayout container and three text views. Each inflate path ends in bind,
 * which resolves every child by id. It either returns a binding with all fields set or throws a
 * NullPointerException naming the first absent id, so a partly filled binding is never handed out.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.games.explore.R;

public final class VsNoLocationPerLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The element with id la_location_anim must be a LottieAnimationView or a subclass; otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView laLocationAnim;

  @NonNull
  public final LinearLayout locationPerLayout;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleButton;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private VsNoLocationPerLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView laLocationAnim, @NonNull LinearLayout locationPerLayout,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitleButton) {
    this.rootView = rootView;
    this.laLocationAnim = laLocationAnim;
    this.locationPerLayout = locationPerLayout;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleButton = tvTitleButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VsNoLocationPerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsNoLocationPerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, if requested, is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.vs_no_location_per_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsNoLocationPerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, starting with the animation view. For example, if
    // la_location_anim and location_per_layout exist but tv_title1 does not, the third check
    // breaks out with id equal to R.id.tv_title1.
    missingId: {
      id = R.id.la_location_anim;
      LottieAnimationView laLocationAnim = ViewBindings.findChildViewById(rootView, id);
      if (laLocationAnim == null) {
        break missingId;
      }

      id = R.id.location_per_layout;
      LinearLayout locationPerLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPerLayout == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_button;
      TextView tvTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleButton == null) {
        break missingId;
      }

      // The layout's root element must be a NestedScrollView for this cast to succeed.
      return new VsNoLocationPerLayoutBinding((NestedScrollView) rootView, laLocationAnim,
          locationPerLayout, tvTitle1, tvTitle2, tvTitleButton);
    }
    // Converts the id of the failed lookup into its package:id/name form so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
