/*
 * Binds the medal screen layout to typed view references. inflate loads the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up each
 * required child by id in a fixed order and either builds a holder of all of them or throws on the
 * first one that is absent. The constructor is private, so every instance comes from bind, and
 * every field is final and set once.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.anim.EffectiveAnimationView;
import com.oplus.games.explore.R;

/**
 * Holds the root CoordinatorLayout plus nine required views, each assigned exactly once by the
 * private constructor.
 */
public final class ExpMedalActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EffectiveAnimationView expStateAnimImg;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutEmptyPage;

  @NonNull
  public final LinearLayout llFoldedHeader;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final COUIToolbar toolbarMedal;

  /**
   * A second toolbar and a second status bar placeholder are bound alongside the first ones; both
   * pairs must exist in the layout or bind throws.
   */
  @NonNull
  public final COUIToolbar toolbarMedalTwo;

  @NonNull
  public final View vStatusBarPlaceHolder;

  @NonNull
  public final View vStatusBarPlaceHolderTwo;

  private ExpMedalActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EffectiveAnimationView expStateAnimImg, @NonNull LinearLayout header,
      @NonNull LinearLayout layoutEmptyPage, @NonNull LinearLayout llFoldedHeader,
      @NonNull RecyclerView rec, @NonNull COUIToolbar toolbarMedal,
      @NonNull COUIToolbar toolbarMedalTwo, @NonNull View vStatusBarPlaceHolder,
      @NonNull View vStatusBarPlaceHolderTwo) {
    this.rootView = rootView;
    this.expStateAnimImg = expStateAnimImg;
    this.header = header;
    this.layoutEmptyPage = layoutEmptyPage;
    this.llFoldedHeader = llFoldedHeader;
    this.rec = rec;
    this.toolbarMedal = toolbarMedal;
    this.toolbarMedalTwo = toolbarMedalTwo;
    this.vStatusBarPlaceHolder = vStatusBarPlaceHolder;
    this.vStatusBarPlaceHolderTwo = vStatusBarPlaceHolderTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpMedalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpMedalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving attachment to the step below; parent must be non-null when attachToParent is
    // true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.exp_medal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpMedalActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in id.
    int id;
    // Lookups run in this order, so the reported id is the earliest absent one: if the animation
    // view exists but header does not, id still equals R.id.header when the block is left.
    missingId: {
      id = R.id.exp_state_anim_img;
      EffectiveAnimationView expStateAnimImg = ViewBindings.findChildViewById(rootView, id);
      if (expStateAnimImg == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_empty_page;
      LinearLayout layoutEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPage == null) {
        break missingId;
      }

      id = R.id.ll_folded_header;
      LinearLayout llFoldedHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFoldedHeader == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.toolbar_medal;
      COUIToolbar toolbarMedal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMedal == null) {
        break missingId;
      }

      id = R.id.toolbar_medal_two;
      COUIToolbar toolbarMedalTwo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMedalTwo == null) {
        break missingId;
      }

      id = R.id.v_status_bar_place_holder;
      View vStatusBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.v_status_bar_place_holder_two;
      View vStatusBarPlaceHolderTwo = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPlaceHolderTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ExpMedalActivityBinding((CoordinatorLayout) rootView, expStateAnimImg, header,
          layoutEmptyPage, llFoldedHeader, rec, toolbarMedal, toolbarMedalTwo, vStatusBarPlaceHolder,
          vStatusBarPlaceHolderTwo);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, ending
    // in id/header for the example above, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
