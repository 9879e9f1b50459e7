/*
 * Wraps a layout that binds no child views: inflate builds the LinearLayout root, and bind only
 * casts it and keeps it as the sole field.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;

public final class ExpBadgeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ExpBadgeItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpBadgeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBadgeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the inflated root, not the parent, reaches
    // bind; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_badge_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBadgeItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, null is the only missing-view case here and is
    // reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExpBadgeItemLayoutBinding((LinearLayout) rootView);
  }
}
