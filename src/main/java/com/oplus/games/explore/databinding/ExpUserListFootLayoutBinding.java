/*
 * Binds the exp_user_list_foot_layout resource: its root ConstraintLayout plus six child views,
 * namely two ConstraintLayouts, a LinearLayout, a ProgressBar and two TextViews, held in final
 * fields. inflate creates the view tree and passes it to bind, which resolves each child in turn
 * and throws on the first one that is absent. Only bind calls the private constructor, so every
 * instance has all fields set.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpUserListFootLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout loadLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingTvHint;

  private ExpUserListFootLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ConstraintLayout endLayout, @NonNull LinearLayout layoutEmpty,
      @NonNull ConstraintLayout loadLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView loadingTvHint) {
    this.rootView = rootView;
    this.content = content;
    this.endLayout = endLayout;
    this.layoutEmpty = layoutEmpty;
    this.loadLayout = loadLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingTvHint = loadingTvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpUserListFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived LayoutParams until the caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUserListFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns this layout's root and not
    // parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.exp_user_list_foot_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpUserListFootLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // The lookup order therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end_layout;
      ConstraintLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.load_layout;
      ConstraintLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even
      // though all six children were found.
      return new ExpUserListFootLayoutBinding((ConstraintLayout) rootView, content, endLayout,
          layoutEmpty, loadLayout, loadingProgressBar, loadingTvHint);
    }
    // The message carries the package-qualified resource name of the failing id, for example the
    // name of loading_tv_hint if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
