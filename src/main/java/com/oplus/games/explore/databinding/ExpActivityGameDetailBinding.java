/*
 * Binds the views of exp_activity_game_detail onto a caller-supplied container. inflate adds the
 * layout's contents to parent and then binds parent itself, so the binding's root is that
 * container rather than a view created from the layout. bind resolves six views by ID in order and
 * throws for the first one absent.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.CommonErrorPageView;
import com.oplus.common.view.MirrorImageView;
import com.oplus.games.explore.R;

import java.util.Objects;

public final class ExpActivityGameDetailBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate, that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final CommonErrorPageView errorPage;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final TextView tvEmpty;

  private ExpActivityGameDetailBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull FrameLayout container, @NonNull ConstraintLayout emptyContainer,
      @NonNull CommonErrorPageView errorPage, @NonNull MirrorImageView ivBack,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.emptyContainer = emptyContainer;
    this.errorPage = errorPage;
    this.ivBack = ivBack;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: requireNonNull throws a NullPointerException with the message "parent"
   * before any inflation.
   */
  @NonNull
  public static ExpActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // called on parent rather than on the result of inflate.
    inflater.inflate(R.layout.exp_activity_game_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpActivityGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // The _divider ID is bound to the field divider. Lookup order decides which ID is reported
      // when several are missing; for example, _divider is reported before tvEmpty.
      id = R.id._divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.error_page;
      CommonErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View.
      return new ExpActivityGameDetailBinding(rootView, divider, container, emptyContainer,
          errorPage, ivBack, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
