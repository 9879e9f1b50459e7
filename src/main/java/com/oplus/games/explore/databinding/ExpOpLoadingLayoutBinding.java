/*
 * Binds a loading and state layout to typed fields: a progress bar with its hint text inside one
 * group, and a separate group with an animation view, a button text, a hint, tips and an inner
 * LinearLayout. inflate produces the root detached, adds it to a parent only on request, and
 * delegates to bind. bind resolves nine required children in field order and builds the holder in
 * one constructor call. If any child is absent, it throws a NullPointerException naming the first
 * id it could not find.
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

import com.oplus.anim.EffectiveAnimationView;
import com.oplus.games.explore.R;

/**
 * Fields are final and set only by the private constructor, so a holder either has all nine views
 * or is never created.
 */
public final class ExpOpLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar expLoadingProgress;

  @NonNull
  public final TextView expLoadingProgressHint;

  /**
   * expProgressGroup and expStateGroup are ConstraintLayouts found by id among the descendants,
   * distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout expProgressGroup;

  @NonNull
  public final EffectiveAnimationView expStateAnimImg;

  @NonNull
  public final TextView expStateBtn;

  @NonNull
  public final ConstraintLayout expStateGroup;

  @NonNull
  public final TextView expStateHint;

  @NonNull
  public final LinearLayout expStateLayout;

  @NonNull
  public final TextView expStateTips;

  private ExpOpLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar expLoadingProgress, @NonNull TextView expLoadingProgressHint,
      @NonNull ConstraintLayout expProgressGroup,
      @NonNull EffectiveAnimationView expStateAnimImg, @NonNull TextView expStateBtn,
      @NonNull ConstraintLayout expStateGroup, @NonNull TextView expStateHint,
      @NonNull LinearLayout expStateLayout, @NonNull TextView expStateTips) {
    this.rootView = rootView;
    this.expLoadingProgress = expLoadingProgress;
    this.expLoadingProgressHint = expLoadingProgressHint;
    this.expProgressGroup = expProgressGroup;
    this.expStateAnimImg = expStateAnimImg;
    this.expStateBtn = expStateBtn;
    this.expStateGroup = expStateGroup;
    this.expStateHint = expStateHint;
    this.expStateLayout = expStateLayout;
    this.expStateTips = expStateTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpOpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach, so the root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpOpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still turns the root's layout attributes into
    // params for that parent; the explicit addView below attaches only when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.exp_op_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpOpLoadingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in id.
    int id;
    // Nine lookups run in field order. For example, if exp_state_btn is missing but the four views
    // before it exist, the block is left with id equal to R.id.exp_state_btn and the remaining
    // four are never searched.
    missingId: {
      id = R.id.exp_loading_progress;
      ProgressBar expLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (expLoadingProgress == null) {
        break missingId;
      }

      id = R.id.exp_loading_progress_hint;
      TextView expLoadingProgressHint = ViewBindings.findChildViewById(rootView, id);
      if (expLoadingProgressHint == null) {
        break missingId;
      }

      id = R.id.exp_progress_group;
      ConstraintLayout expProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (expProgressGroup == null) {
        break missingId;
      }

      id = R.id.exp_state_anim_img;
      EffectiveAnimationView expStateAnimImg = ViewBindings.findChildViewById(rootView, id);
      if (expStateAnimImg == null) {
        break missingId;
      }

      id = R.id.exp_state_btn;
      TextView expStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (expStateBtn == null) {
        break missingId;
      }

      id = R.id.exp_state_group;
      ConstraintLayout expStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (expStateGroup == null) {
        break missingId;
      }

      id = R.id.exp_state_hint;
      TextView expStateHint = ViewBindings.findChildViewById(rootView, id);
      if (expStateHint == null) {
        break missingId;
      }

      id = R.id.exp_state_layout;
      LinearLayout expStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expStateLayout == null) {
        break missingId;
      }

      id = R.id.exp_state_tips;
      TextView expStateTips = ViewBindings.findChildViewById(rootView, id);
      if (expStateTips == null) {
        break missingId;
      }

      // Reachable only after every lookup returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ExpOpLoadingLayoutBinding((ConstraintLayout) rootView, expLoadingProgress,
          expLoadingProgressHint, expProgressGroup, expStateAnimImg, expStateBtn, expStateGroup,
          expStateHint, expStateLayout, expStateTips);
    }
    // Converts the saved int id to its package:id/entry name, so the exception text identifies the
    // layout element and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
