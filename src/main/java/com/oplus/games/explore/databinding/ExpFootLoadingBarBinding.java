/*
 * Binds the exp_foot_loading_bar layout, whose root is a PageLoadingBar holding an error
 * container, a loading container, an included layout and a ProgressBar. bind looks them up in that
 * order. The included layout is found as a plain View and wrapped in its own OpListEndTextBinding
 * before the ProgressBar is searched for. A missing view stops the chain and throws a
 * NullPointerException naming its id, and the root must be a PageLoadingBar for the final cast.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.views.PageLoadingBar;

public final class ExpFootLoadingBarBinding implements ViewBinding {
  @NonNull
  private final PageLoadingBar rootView;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ConstraintLayout layoutLoading;

  /**
   * Holds the binding built by OpListEndTextBinding.bind on the included view, not the view
   * itself.
   */
  @NonNull
  public final OpListEndTextBinding layoutNoMore;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private ExpFootLoadingBarBinding(@NonNull PageLoadingBar rootView,
      @NonNull ConstraintLayout layoutError, @NonNull ConstraintLayout layoutLoading,
      @NonNull OpListEndTextBinding layoutNoMore, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutNoMore = layoutNoMore;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public PageLoadingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFootLoadingBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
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
      // Typed as View because only the included layout's root is needed here. Its children are
      // resolved by the nested bind call below.
      View layoutNoMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMore == null) {
        break missingId;
      }
      // Runs before the ProgressBar lookup, so anything thrown by the nested bind comes out ahead
      // of a missing loading_progressBar.
      OpListEndTextBinding binding_layoutNoMore = OpListEndTextBinding.bind(layoutNoMore);

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Casts the root last. The inflated layout must have a PageLoadingBar root for this cast to
      // succeed.
      return new ExpFootLoadingBarBinding((PageLoadingBar) rootView, layoutError, layoutLoading,
          binding_layoutNoMore, loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpFootLoadingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFootLoadingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_foot_loading_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
