/*
 * Binds the exp_center_image_activity layout: a change button shown as a TextView, an image
 * preview and a MirrorImageView, all under a ConstraintLayout root. Inflation always passes
 * through bind, which resolves the three views by ID and builds the binding only if every one is
 * present. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.MirrorImageView;
import com.oplus.games.explore.R;

public final class ExpCenterImageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView changeButton;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Typed as MirrorImageView and filled from the tv_back ID, so the layout must declare that view
   * with this class or a subclass of it.
   */
  @NonNull
  public final MirrorImageView backImage;

  private ExpCenterImageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChange, @NonNull ImageView ivImagePreview,
      @NonNull MirrorImageView tvBack) {
    this.rootLayout = rootView;
    this.changeButton = btnChange;
    this.imagePreview = ivImagePreview;
    this.backImage = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExpCenterImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCenterImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, whatever attachToParent says; the flag is applied
    // after inflation.
    View root = inflater.inflate(R.layout.exp_center_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCenterImageActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The checks run btn_change, iv_image_preview, tv_back in that order, so that order decides
      // which missing ID is reported.
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.iv_image_preview;
      ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MirrorImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root type.
      return new ExpCenterImageActivityBinding((ConstraintLayout) rootView, btnChange,
          ivImagePreview, tvBack);
    }
    // Only reached by a break, so id is the unresolved lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
