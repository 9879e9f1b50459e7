/*
 * Binds the activity_error layout, whose root must be a FrameLayout, to typed fields so callers
 * reach its one required child without calling findViewById. Both inflate overloads end in bind,
 * which checks that child before building the holder. getRoot hands back the root for
 * setContentView or a parent.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.games.forum.R;
import com.oplus.common.view.EmptyContentView;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyContentView emptyContent;

  private ActivityErrorBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyContentView emptyContent) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, so a parent only supplies layout
    // params. Attaching is done by addView in the next step, which gives one inflate path for both
    // cases.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      EmptyContentView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      return new ActivityErrorBinding((FrameLayout) rootView, emptyContent);
    }
    // Reached only through the break. id still holds the id whose lookup failed, so the message
    // names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
