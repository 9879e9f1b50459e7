/*
 * Binds the center_comunity_header_item layout, a ConstraintLayout root with a sort label and a
 * tip label found by id. inflate hands the new root to bind, which either returns the holder or
 * throws naming the missing id.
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

import com.oplus.games.explore.R;

public final class CenterComunityHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView tipText;

  /**
   * The view with id tv_sort is stored as sortText and the one with id tv_tip as tipText.
   */
  private CenterComunityHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSort, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.sortText = tvSort;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterComunityHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterComunityHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_comunity_header_item, parent, false);
    // With attachToParent true the parent must be non-null, since the view is added to it through
    // addView rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterComunityHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_sort is checked before tv_tip, so with both absent the message names tv_sort; the root is
    // cast to ConstraintLayout only after both views are found.
    missingId: {
      id = R.id.tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new CenterComunityHeaderItemBinding((ConstraintLayout) rootView, sortText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
