/*
 * Binds the search screen layout to typed fields: an input field, a clear icon, a cancel text, a
 * divider and a top guideline under a ConstraintLayout root. inflate loads it detached, optionally
 * attaches it to a parent, and calls bind. bind resolves five children by id, reuses the root as
 * the container, and either builds the holder or throws an exception naming the first absent id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.edittext.COUIEditText;
import com.oplus.games.explore.R;

public final class ExpSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIEditText etSearchInput;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final View viewDivider;

  private ExpSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIEditText etSearchInput, @NonNull Guideline guilineTop,
      @NonNull ImageView ivSearchClear, @NonNull ConstraintLayout searchContainer,
      @NonNull TextView tvSearchCancel, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    // The constructor parameter guilineTop feeds the field guidelineTop; both hold the view found
    // under R.id.guiline_top.
    this.guidelineTop = guilineTop;
    this.ivSearchClear = ivSearchClear;
    this.searchContainer = searchContainer;
    this.tvSearchCancel = tvSearchCancel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching separately keeps bind on the inflated root and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exp_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpSearchActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in id.
    int id;
    missingId: {
      id = R.id.et_search_input;
      COUIEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      // The Guideline is looked up like any other child and must be present, even though a
      // guideline only positions other views.
      id = R.id.guiline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      // The search container is the root view itself.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      // Because the container needs no lookup, id stays at iv_search_clear until this assignment,
      // so a missing cancel text reports tv_search_cancel.
      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // searchContainer and the root argument are the same object, so getRoot() and
      // searchContainer give one view; the cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new ExpSearchActivityBinding((ConstraintLayout) rootView, etSearchInput, guidelineTop,
          ivSearchClear, searchContainer, tvSearchCancel, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
