/*
 * Binds the exp_foot_loading_view layout: a ConstraintLayout root with a ProgressBar and a hint
 * TextView. inflate loads it unattached, adds it to the parent when asked, and calls bind. bind
 * finds both children, checking the ProgressBar first, and throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpFootLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingTvHint;

  private ExpFootLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView loadingTvHint) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingTvHint = loadingTvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFootLoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // loading_progressBar is also the id looked up in ExpFootLoadingBarBinding. Each bind searches
    // only under the root it is given, so the two layouts do not clash.
    missingId: {
      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_tv_hint;
      TextView loadingTvHint = ViewBindings.findChildViewById(rootView, id);
      if (loadingTvHint == null) {
        break missingId;
      }

      return new ExpFootLoadingViewBinding((ConstraintLayout) rootView, loadingProgressBar,
          loadingTvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpFootLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFootLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_foot_loading_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
