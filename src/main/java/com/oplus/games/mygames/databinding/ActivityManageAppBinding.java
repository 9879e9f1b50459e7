/*
 * Binds the manage-app layout, whose root is itself the fragment container, so bind needs no child
 * lookups and can never report a missing view; both inflate overloads end in bind.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.mygames.R;

import java.util.Objects;

public final class ActivityManageAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout instance as rootView, because bind passes the one cast root for
   * both arguments.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityManageAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_manage_app, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAppBinding bind(@NonNull View rootView) {
    // A null input fails here with a NullPointerException whose message is rootView, before any
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout throws ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new ActivityManageAppBinding((FrameLayout) rootView, fragmentContainer);
  }
}
