/*
 * Wraps the center_community_spinner_new layout, whose root is a single TextView, so the binding
 * holds only that root and looks up no child views.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;

import java.util.Objects;

public final class CenterCommunitySpinnerNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CenterCommunitySpinnerNewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCommunitySpinnerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCommunitySpinnerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the view is attached through
    // addView on it rather than by the inflater.
    View root = inflater.inflate(R.layout.center_community_spinner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCommunitySpinnerNewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView"; a root that
    // is not a TextView fails on the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new CenterCommunitySpinnerNewBinding((TextView) rootView);
  }
}
