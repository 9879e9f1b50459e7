/*
 * Binds the view_divider layout, whose root LinearLayout is itself the single bound view, so
 * viewDividerLine and getRoot return the same object. Both inflate overloads end in bind, which
 * checks for null and casts but looks up no child ID.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.mygames.R;

public final class ViewDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewDividerLine;

  private ViewDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewDividerLine) {
    this.rootView = rootView;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: a root of any other class fails this cast with ClassCastException.
    LinearLayout viewDividerLine = (LinearLayout) rootView;

    return new ViewDividerBinding((LinearLayout) rootView, viewDividerLine);
  }
}
