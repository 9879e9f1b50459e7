/*
 * Binds the views of the exp_achievement_pop_activity layout to typed fields: five images, four
 * text views, two panels, a switch and a LevelProgressLayout. inflate(inflater) delegates to the
 * three-argument inflate, which inflates the layout detached, optionally adds it to the parent,
 * and then calls bind. bind resolves thirteen child views by resource ID one after another and
 * constructs the binding only when every lookup succeeds. The first failure ends the search and
 * throws a NullPointerException carrying that view's resource name. Each field is final, so a
 * binding always reflects the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.couiswitch.COUISwitch;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.ui.LevelProgressLayout;

/**
 * Instances come only from bind, so none of the thirteen public view fields is ever null.
 */
public final class ExpAchievementPopActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAchieve;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgLeftArraw;

  @NonNull
  public final ImageView imgRightArraw;

  @NonNull
  public final LevelProgressLayout levelProgress;

  @NonNull
  public final COUISwitch nearSwitchMedal;

  @NonNull
  public final ConstraintLayout popPanel;

  @NonNull
  public final ConstraintLayout swPanel;

  @NonNull
  public final TextView tvAchieveLevelInfo;

  @NonNull
  public final TextView tvAchieveTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShowother;

  /**
   * Does no validation, since bind is its single caller and passes it only views that were all
   * found.
   */
  private ExpAchievementPopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAchieve, @NonNull ImageView imgClose, @NonNull ImageView imgInfo,
      @NonNull ImageView imgLeftArraw, @NonNull ImageView imgRightArraw,
      @NonNull LevelProgressLayout levelProgress, @NonNull COUISwitch nearSwitchMedal,
      @NonNull ConstraintLayout popPanel, @NonNull ConstraintLayout swPanel,
      @NonNull TextView tvAchieveLevelInfo, @NonNull TextView tvAchieveTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvShowother) {
    this.rootView = rootView;
    this.imgAchieve = imgAchieve;
    this.imgClose = imgClose;
    this.imgInfo = imgInfo;
    this.imgLeftArraw = imgLeftArraw;
    this.imgRightArraw = imgRightArraw;
    this.levelProgress = levelProgress;
    this.nearSwitchMedal = nearSwitchMedal;
    this.popPanel = popPanel;
    this.swPanel = swPanel;
    this.tvAchieveLevelInfo = tvAchieveLevelInfo;
    this.tvAchieveTitle = tvAchieveTitle;
    this.tvDesc = tvDesc;
    this.tvShowother = tvShowother;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpAchievementPopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpAchievementPopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type produce the root's layout
    // params without attaching it. Attached inflation would return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.exp_achievement_pop_activity, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpAchievementPopActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // This is the first lookup. If img_achieve and tv_desc are both absent, only img_achieve is
      // reported, because the break skips every later lookup.
      id = R.id.img_achieve;
      ImageView imgAchieve = ViewBindings.findChildViewById(rootView, id);
      if (imgAchieve == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_left_arraw;
      ImageView imgLeftArraw = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArraw == null) {
        break missingId;
      }

      id = R.id.img_right_arraw;
      ImageView imgRightArraw = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArraw == null) {
        break missingId;
      }

      id = R.id.level_progress;
      LevelProgressLayout levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.near_switch_medal;
      COUISwitch nearSwitchMedal = ViewBindings.findChildViewById(rootView, id);
      if (nearSwitchMedal == null) {
        break missingId;
      }

      id = R.id.pop_panel;
      ConstraintLayout popPanel = ViewBindings.findChildViewById(rootView, id);
      if (popPanel == null) {
        break missingId;
      }

      id = R.id.sw_panel;
      ConstraintLayout swPanel = ViewBindings.findChildViewById(rootView, id);
      if (swPanel == null) {
        break missingId;
      }

      id = R.id.tv_achieve_level_info;
      TextView tvAchieveLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveLevelInfo == null) {
        break missingId;
      }

      id = R.id.tv_achieve_title;
      TextView tvAchieveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_showother;
      TextView tvShowother = ViewBindings.findChildViewById(rootView, id);
      if (tvShowother == null) {
        break missingId;
      }

      // The root cast comes last, after all thirteen lookups. A root that is not a
      // ConstraintLayout, but contains every view, therefore fails here with ClassCastException.
      return new ExpAchievementPopActivityBinding((ConstraintLayout) rootView, imgAchieve, imgClose,
          imgInfo, imgLeftArraw, imgRightArraw, levelProgress, nearSwitchMedal, popPanel, swPanel,
          tvAchieveLevelInfo, tvAchieveTitle, tvDesc, tvShowother);
    }
    // getResourceName turns the stored integer ID into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
