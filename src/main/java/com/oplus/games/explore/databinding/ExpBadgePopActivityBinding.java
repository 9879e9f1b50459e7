/*
 * Binds a layout with a ConstraintLayout root holding two ImageViews, a switch, two inner
 * ConstraintLayout panels, a ScrollView and four TextViews. inflate creates the tree and passes
 * its root to bind. bind finds the ten child views in a fixed order, returning the object only
 * when every one exists and otherwise throwing NullPointerException with the resource name of the
 * first missing view. After construction the fields are final and never reassigned.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.couiswitch.COUISwitch;
import com.oplus.games.explore.R;

public final class ExpBadgePopActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final COUISwitch nearSwitchBadge;

  @NonNull
  public final ConstraintLayout popPanel;

  @NonNull
  public final ScrollView svGroup;

  @NonNull
  public final ConstraintLayout swPanel;

  @NonNull
  public final TextView tvBadgeDate;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvShowOther;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private ExpBadgePopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBadge, @NonNull ImageView imgClose,
      @NonNull COUISwitch nearSwitchBadge, @NonNull ConstraintLayout popPanel,
      @NonNull ScrollView svGroup, @NonNull ConstraintLayout swPanel, @NonNull TextView tvBadgeDate,
      @NonNull TextView tvBadgeDesc, @NonNull TextView tvBadgeTitle, @NonNull TextView tvShowOther) {
    this.root = rootView;
    this.imgBadge = imgBadge;
    this.imgClose = imgClose;
    this.nearSwitchBadge = nearSwitchBadge;
    this.popPanel = popPanel;
    this.svGroup = svGroup;
    this.swPanel = swPanel;
    this.tvBadgeDate = tvBadgeDate;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvShowOther = tvShowOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpBadgePopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBadgePopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is the layout root itself; attachToParent
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.exp_badge_pop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBadgePopActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Ten lookups, each storing its id before searching so that a break carries the failing id out
    // of the block.
    missingId: {
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.near_switch_badge;
      COUISwitch nearSwitchBadge = ViewBindings.findChildViewById(rootView, id);
      if (nearSwitchBadge == null) {
        break missingId;
      }

      id = R.id.pop_panel;
      ConstraintLayout popPanel = ViewBindings.findChildViewById(rootView, id);
      if (popPanel == null) {
        break missingId;
      }

      id = R.id.sv_group;
      ScrollView svGroup = ViewBindings.findChildViewById(rootView, id);
      if (svGroup == null) {
        break missingId;
      }

      id = R.id.sw_panel;
      ConstraintLayout swPanel = ViewBindings.findChildViewById(rootView, id);
      if (swPanel == null) {
        break missingId;
      }

      id = R.id.tv_badge_date;
      TextView tvBadgeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDate == null) {
        break missingId;
      }

      id = R.id.tv_badge_desc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tv_badge_title;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      // The id is tv_showother while the field is tvShowOther, so a failure here is reported as
      // id/tv_showother.
      id = R.id.tv_showother;
      TextView tvShowOther = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOther == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // when all ten children were found.
      return new ExpBadgePopActivityBinding((ConstraintLayout) rootView, imgBadge, imgClose,
          nearSwitchBadge, popPanel, svGroup, swPanel, tvBadgeDate, tvBadgeDesc, tvBadgeTitle,
          tvShowOther);
    }
    // Example: with the switch absent, the two image lookups pass, id is R.id.near_switch_badge,
    // and the message names near_switch_badge; the later seven ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
