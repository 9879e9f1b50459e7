/*
 * Binds the refresh footer layout, a ConstraintLayout root with a hint text and a progress bar, to
 * typed fields. inflate loads the layout detached, optionally adds it to a parent, and passes the
 * root to bind. bind looks up both children and either builds the holder or throws an exception
 * naming the absent id.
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

public final class ExpOpFooterRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expFooterHint;

  @NonNull
  public final ProgressBar expFooterProgress;

  private ExpOpFooterRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expFooterHint, @NonNull ProgressBar expFooterProgress) {
    this.rootView = rootView;
    this.expFooterHint = expFooterHint;
    this.expFooterProgress = expFooterProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpOpFooterRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpOpFooterRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind always receives the inflated root, not the parent
    // that an attaching inflate would return; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.exp_op_footer_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpOpFooterRefreshBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in id.
    int id;
    // The hint is checked before the progress bar, so when both are absent the message names
    // exp_footer_hint.
    missingId: {
      id = R.id.exp_footer_hint;
      TextView expFooterHint = ViewBindings.findChildViewById(rootView, id);
      if (expFooterHint == null) {
        break missingId;
      }

      id = R.id.exp_footer_progress;
      ProgressBar expFooterProgress = ViewBindings.findChildViewById(rootView, id);
      if (expFooterProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ExpOpFooterRefreshBinding((ConstraintLayout) rootView, expFooterHint,
          expFooterProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
