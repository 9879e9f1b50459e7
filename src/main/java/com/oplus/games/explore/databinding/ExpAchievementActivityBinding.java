/*
 * Binds the views of the exp_achievement_activity layout to typed fields, so callers can use them
 * without separate lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up sixteen child views by resource ID in a fixed order. It builds the binding only when all of
 * them are present, and otherwise throws, naming the first absent ID. Every field is final and set
 * once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.common.view.CommonErrorPageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.ui.AchivementLayout;

/**
 * Holds one reference per bound view. Instances are created only through bind, so every public
 * field is non-null whenever a caller sees it.
 */
public final class ExpAchievementActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the return type from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout achievementGroup;

  @NonNull
  public final AchivementLayout achievementLayout;

  @NonNull
  public final CommonErrorPageView errorPageAchievement;

  @NonNull
  public final ImageView imgAchievementArraw;

  @NonNull
  public final ImageView imgCommunityArraw;

  @NonNull
  public final ImageView imgOfficialArraw;

  @NonNull
  public final ConstraintLayout levelNoContent;

  @NonNull
  public final ConstraintLayout officialGroup;

  @NonNull
  public final AchivementLayout officialLayout;

  @NonNull
  public final RecyclerView recCommunityLevel;

  @NonNull
  public final ScrollView svAchievement;

  @NonNull
  public final COUIToolbar toolbarAchievement;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvLevelNoContent;

  @NonNull
  public final TextView tvOfficial;

  /**
   * Only stores references and does no checks, because bind calls it solely after all sixteen
   * lookups have succeeded.
   */
  private ExpAchievementActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout achievementGroup, @NonNull AchivementLayout achievementLayout,
      @NonNull CommonErrorPageView errorPageAchievement, @NonNull ImageView imgAchievementArraw,
      @NonNull ImageView imgCommunityArraw, @NonNull ImageView imgOfficialArraw,
      @NonNull ConstraintLayout levelNoContent, @NonNull ConstraintLayout officialGroup,
      @NonNull AchivementLayout officialLayout, @NonNull RecyclerView recCommunityLevel,
      @NonNull ScrollView svAchievement, @NonNull COUIToolbar toolbarAchievement,
      @NonNull TextView tvAchievement, @NonNull TextView tvCommunity,
      @NonNull TextView tvLevelNoContent, @NonNull TextView tvOfficial) {
    this.rootView = rootView;
    this.achievementGroup = achievementGroup;
    this.achievementLayout = achievementLayout;
    this.errorPageAchievement = errorPageAchievement;
    this.imgAchievementArraw = imgAchievementArraw;
    this.imgCommunityArraw = imgCommunityArraw;
    this.imgOfficialArraw = imgOfficialArraw;
    this.levelNoContent = levelNoContent;
    this.officialGroup = officialGroup;
    this.officialLayout = officialLayout;
    this.recCommunityLevel = recCommunityLevel;
    this.svAchievement = svAchievement;
    this.toolbarAchievement = toolbarAchievement;
    this.tvAchievement = tvAchievement;
    this.tvCommunity = tvCommunity;
    this.tvLevelNoContent = tvLevelNoContent;
    this.tvOfficial = tvOfficial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false, so the returned root is not
   * attached to anything.
   */
  @NonNull
  public static ExpAchievementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpAchievementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only supplies layout params
    // for the root, and any attachment is done by hand below. This way bind always receives the
    // inflated root rather than the parent, which attached inflation would return.
    View root = inflater.inflate(R.layout.exp_achievement_activity, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpAchievementActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence is reported. For example, if both tv_community and tv_official are missing, the
      // message names tv_community.
      id = R.id.achievement_group;
      ConstraintLayout achievementGroup = ViewBindings.findChildViewById(rootView, id);
      if (achievementGroup == null) {
        break missingId;
      }

      id = R.id.achievement_layout;
      AchivementLayout achievementLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementLayout == null) {
        break missingId;
      }

      id = R.id.error_page_achievement;
      CommonErrorPageView errorPageAchievement = ViewBindings.findChildViewById(rootView, id);
      if (errorPageAchievement == null) {
        break missingId;
      }

      id = R.id.img_achievement_arraw;
      ImageView imgAchievementArraw = ViewBindings.findChildViewById(rootView, id);
      if (imgAchievementArraw == null) {
        break missingId;
      }

      id = R.id.img_community_arraw;
      ImageView imgCommunityArraw = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunityArraw == null) {
        break missingId;
      }

      id = R.id.img_official_arraw;
      ImageView imgOfficialArraw = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficialArraw == null) {
        break missingId;
      }

      id = R.id.level_no_content;
      ConstraintLayout levelNoContent = ViewBindings.findChildViewById(rootView, id);
      if (levelNoContent == null) {
        break missingId;
      }

      id = R.id.official_group;
      ConstraintLayout officialGroup = ViewBindings.findChildViewById(rootView, id);
      if (officialGroup == null) {
        break missingId;
      }

      id = R.id.official_layout;
      AchivementLayout officialLayout = ViewBindings.findChildViewById(rootView, id);
      if (officialLayout == null) {
        break missingId;
      }

      id = R.id.rec_community_level;
      RecyclerView recCommunityLevel = ViewBindings.findChildViewById(rootView, id);
      if (recCommunityLevel == null) {
        break missingId;
      }

      id = R.id.sv_achievement;
      ScrollView svAchievement = ViewBindings.findChildViewById(rootView, id);
      if (svAchievement == null) {
        break missingId;
      }

      id = R.id.toolbar_achievement;
      COUIToolbar toolbarAchievement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAchievement == null) {
        break missingId;
      }

      id = R.id.tv_achievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_level_no_content;
      TextView tvLevelNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNoContent == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new ExpAchievementActivityBinding((ConstraintLayout) rootView, achievementGroup,
          achievementLayout, errorPageAchievement, imgAchievementArraw, imgCommunityArraw,
          imgOfficialArraw, levelNoContent, officialGroup, officialLayout, recCommunityLevel,
          svAchievement, toolbarAchievement, tvAchievement, tvCommunity, tvLevelNoContent,
          tvOfficial);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    // getResourceName turns it into a full package:type/entry name, such as one ending in
    // id/sv_achievement, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
