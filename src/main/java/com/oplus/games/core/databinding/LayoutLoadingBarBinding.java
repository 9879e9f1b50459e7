/*
 * Binds the layout_loading_bar views placed directly inside a given parent, which becomes the
 * binding's root. The layout offers loading, error and no-more sections plus a content text and a
 * progress bar. bind looks up these five children by ID in order and throws a NullPointerException
 * naming the first one missing. There is no inflate that works without a parent.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.core.R;

import java.util.Objects;

public final class LayoutLoadingBarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutNoMore;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private LayoutLoadingBarBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ConstraintLayout layoutError, @NonNull ConstraintLayout layoutLoading,
      @NonNull ConstraintLayout layoutNoMore, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.content = content;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutNoMore = layoutNoMore;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The layout is inflated into the parent, which then serves as the root.
    inflater.inflate(R.layout.layout_loading_bar, parent);
    return bind(parent);
  }

  /**
   * Can also bind a parent that already holds this layout. The lookups search the views inside
   * rootView.
   */
  @NonNull
  public static LayoutLoadingBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_no_more;
      ConstraintLayout layoutNoMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMore == null) {
        break missingId;
      }

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // rootView is passed without a cast, so a root of any View type is accepted.
      return new LayoutLoadingBarBinding(rootView, content, layoutError, layoutLoading,
          layoutNoMore, loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
