/*
 * Binds the rank fragment layout to typed fields. inflate reads the layout and passes the tree to
 * bind, which looks up ten child views by id in a fixed order. The holder is built only when every
 * lookup succeeds. If a lookup returns null, bind stops at that view and throws a
 * NullPointerException that names its resource id, so a partly filled binding is never returned.
 * Every field is final and is set once, in the private constructor that only bind calls.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.fling.FlingRecyclerView;

/**
 * Keeps direct references to the views so callers do not search by id again; instances come only
 * from inflate or bind.
 */
public final class CenterGameRankFragmentBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the given root to FrameLayout, so the layout's outermost
   * element must be a FrameLayout or the cast throws.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout floatingBottomLayout;

  @NonNull
  public final FrameLayout floatingHeaderLayout;

  @NonNull
  public final ConstraintLayout informationLayout;

  @NonNull
  public final FlingRecyclerView rvPost;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvInfoButton;

  @NonNull
  public final TextView tvInfoTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWeek;

  /**
   * Points at the stub object itself; once ViewStub.inflate runs, the stub leaves the hierarchy,
   * so inflated content must be reached through the view that call returns.
   */
  @NonNull
  public final ViewStub vsNoPermission;

  private CenterGameRankFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout floatingBottomLayout, @NonNull FrameLayout floatingHeaderLayout,
      @NonNull ConstraintLayout informationLayout, @NonNull FlingRecyclerView rvPost,
      @NonNull LinearLayout scoreLayout, @NonNull TextView tvInfoButton,
      @NonNull TextView tvInfoTip, @NonNull TextView tvTip, @NonNull TextView tvWeek,
      @NonNull ViewStub vsNoPermission) {
    this.rootView = rootView;
    this.floatingBottomLayout = floatingBottomLayout;
    this.floatingHeaderLayout = floatingHeaderLayout;
    this.informationLayout = informationLayout;
    this.rvPost = rvPost;
    this.scoreLayout = scoreLayout;
    this.tvInfoButton = tvInfoButton;
    this.tvInfoTip = tvInfoTip;
    this.tvTip = tvTip;
    this.tvWeek = tvWeek;
    this.vsNoPermission = vsNoPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterGameRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGameRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root's layout params
    // suit that parent, and attaching is done just below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.center_game_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGameRankFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error names exactly the view
    // that was absent.
    int id;
    // Each break leaves this labeled block and skips the constructor call; the block can only end
    // by return or by break, never by falling through.
    missingId: {
      id = R.id.floating_bottom_layout;
      FrameLayout floatingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomLayout == null) {
        break missingId;
      }

      id = R.id.floating_header_layout;
      FrameLayout floatingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.information_layout;
      ConstraintLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.rv_post;
      FlingRecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_info_button;
      TextView tvInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoButton == null) {
        break missingId;
      }

      id = R.id.tv_info_tip;
      TextView tvInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.vs_no_permission;
      ViewStub vsNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (vsNoPermission == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the views are passed in declaration
      // order to match the constructor's parameters.
      return new CenterGameRankFragmentBinding((FrameLayout) rootView, floatingBottomLayout,
          floatingHeaderLayout, informationLayout, rvPost, scoreLayout, tvInfoButton, tvInfoTip,
          tvTip, tvWeek, vsNoPermission);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing tv_week
    // gives a message ending in a name of the form package:id/tv_week; an id with no resource name
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
