/*
 * Binds the exp_video_ditail_fragment_layout layout to a holder of its root ConstraintLayout and
 * ten children. Among them are a FrameLayout, a button, a tab layout and a pager, plus several
 * views from the app's own view packages. The inflate overloads create the hierarchy and hand it
 * to bind. bind searches for each child by id in a fixed order, from exp_detail_video_frame to
 * top_title. When all ten are found, the holder keeps them in final fields. The first missing id
 * ends the search with a NullPointerException that names it. No field is ever left null.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.oplus.games.explore.R;
import com.oplus.games.explore.main.view.ExpCommentEditView;
import com.oplus.games.views.ExpLoadingStateView;
import com.oplus.games.views.ExpTopBarLayout;

public final class ExpVideoDitailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout expDetailVideoFrame;

  @NonNull
  public final View expDetailVideoLine;

  @NonNull
  public final Button expVideoContinueButton;

  @NonNull
  public final ExpCommentEditView expVideoEdit;

  @NonNull
  public final ExpLoadingStateView expVideoLoadingView;

  @NonNull
  public final TextView expVideoNetHint;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout expVideoNetHintLayout;

  @NonNull
  public final COUIViewPager2 expVideoPager;

  @NonNull
  public final COUITabLayout expVideoTabLayout;

  @NonNull
  public final ExpTopBarLayout topTitle;

  private ExpVideoDitailFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout expDetailVideoFrame, @NonNull View expDetailVideoLine,
      @NonNull Button expVideoContinueButton, @NonNull ExpCommentEditView expVideoEdit,
      @NonNull ExpLoadingStateView expVideoLoadingView, @NonNull TextView expVideoNetHint,
      @NonNull ConstraintLayout expVideoNetHintLayout, @NonNull COUIViewPager2 expVideoPager,
      @NonNull COUITabLayout expVideoTabLayout, @NonNull ExpTopBarLayout topTitle) {
    this.rootView = rootView;
    this.expDetailVideoFrame = expDetailVideoFrame;
    this.expDetailVideoLine = expDetailVideoLine;
    this.expVideoContinueButton = expVideoContinueButton;
    this.expVideoEdit = expVideoEdit;
    this.expVideoLoadingView = expVideoLoadingView;
    this.expVideoNetHint = expVideoNetHint;
    this.expVideoNetHintLayout = expVideoNetHintLayout;
    this.expVideoPager = expVideoPager;
    this.expVideoTabLayout = expVideoTabLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpVideoDitailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpVideoDitailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when present, only shapes the layout params
    // until addView below runs for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_video_ditail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpVideoDitailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be named in the error.
    int id;
    // id is set before each search, so when a break leaves this labelled block it always holds the
    // id that was not found. The searches run over rootView's descendants only.
    missingId: {
      id = R.id.exp_detail_video_frame;
      FrameLayout expDetailVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (expDetailVideoFrame == null) {
        break missingId;
      }

      id = R.id.exp_detail_video_line;
      // Declared as a plain View, so this lookup accepts any view class with the
      // exp_detail_video_line id.
      View expDetailVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (expDetailVideoLine == null) {
        break missingId;
      }

      id = R.id.exp_video_continue_button;
      Button expVideoContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (expVideoContinueButton == null) {
        break missingId;
      }

      id = R.id.exp_video_edit;
      ExpCommentEditView expVideoEdit = ViewBindings.findChildViewById(rootView, id);
      if (expVideoEdit == null) {
        break missingId;
      }

      id = R.id.exp_video_loading_view;
      ExpLoadingStateView expVideoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (expVideoLoadingView == null) {
        break missingId;
      }

      id = R.id.exp_video_net_hint;
      TextView expVideoNetHint = ViewBindings.findChildViewById(rootView, id);
      if (expVideoNetHint == null) {
        break missingId;
      }

      id = R.id.exp_video_net_hint_layout;
      // This finds the nested ConstraintLayout by id; the root itself cannot match, since only
      // descendants are searched.
      ConstraintLayout expVideoNetHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (expVideoNetHintLayout == null) {
        break missingId;
      }

      id = R.id.exp_video_pager;
      COUIViewPager2 expVideoPager = ViewBindings.findChildViewById(rootView, id);
      if (expVideoPager == null) {
        break missingId;
      }

      id = R.id.exp_video_tab_layout;
      COUITabLayout expVideoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expVideoTabLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      ExpTopBarLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Built only when all ten lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ExpVideoDitailFragmentLayoutBinding((ConstraintLayout) rootView,
          expDetailVideoFrame, expDetailVideoLine, expVideoContinueButton, expVideoEdit,
          expVideoLoadingView, expVideoNetHint, expVideoNetHintLayout, expVideoPager,
          expVideoTabLayout, topTitle);
    }
    // For example, if exp_video_pager is missing, the first seven lookups pass, the break leaves
    // id on exp_video_pager, and getResourceName resolves it to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
