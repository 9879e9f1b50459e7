/*
 * Binds exp_usercenter_activity, whose root is a FrameLayout that serves both as the root and as
 * layoutUserCenter; inflate builds it and bind wraps it without looking up any children.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;

public final class ExpUsercenterActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root, because bind passes the one cast view for both constructor arguments.
   */
  @NonNull
  public final FrameLayout layoutUserCenter;

  private ExpUsercenterActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutUserCenter) {
    this.root = rootView;
    this.layoutUserCenter = layoutUserCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpUsercenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUsercenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_usercenter_activity, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpUsercenterActivityBinding bind(@NonNull View rootView) {
    // bind checks for null itself, unlike the other bindings here, and reports the parameter name
    // rather than a resource id; a root that is not a FrameLayout throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layoutUserCenter = (FrameLayout) rootView;

    return new ExpUsercenterActivityBinding((FrameLayout) rootView, layoutUserCenter);
  }
}
