/*
 * Wraps the layout_empty_content_with_sort layout and exposes only its LinearLayout root; no child
 * views are bound. inflate builds the root, and bind checks it for null and casts it.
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

public final class LayoutEmptyContentWithSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyContentWithSortBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContentWithSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContentWithSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the view passed to bind is this layout's root.
    View root = inflater.inflate(R.layout.layout_empty_content_with_sort, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContentWithSortBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time. This explicit test makes a null argument fail here,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutEmptyContentWithSortBinding((LinearLayout) rootView);
  }
}
