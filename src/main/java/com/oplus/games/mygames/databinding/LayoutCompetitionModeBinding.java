/*
 * Binds the views of the competition-mode layout to typed fields, so callers can use them without
 * looking each one up again. Callers either call inflate, which builds the view tree and passes it
 * to bind, or call bind on a tree they already have. bind resolves every required child by id and
 * hands the views to the private constructor, which only stores them. If any child is absent, bind
 * throws a NullPointerException that names the first missing id, so a binding that is returned has
 * every public field set.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.games.mygames.R;

/**
 * Holds references to the views of one inflated tree and owns no other state; each instance
 * belongs to the tree passed to bind.
 */
public final class LayoutCompetitionModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICheckBox cbDontShowAgain;

  @NonNull
  public final TextView competitionGuideSummary;

  @NonNull
  public final TextView competitionGuideSummaryBlock;

  @NonNull
  public final TextView competitionGuideSummaryMayCause;

  @NonNull
  public final TextView competitionGuideSummaryPerf;

  @NonNull
  public final TextView competitionGuideTitle;

  @NonNull
  public final ImageView competitionLogoIcon;

  @NonNull
  public final ImageView ivBlockAlarm;

  @NonNull
  public final ImageView ivBlockCalls;

  @NonNull
  public final ImageView ivBlockGamingTools;

  @NonNull
  public final ImageView ivBlockGestures;

  @NonNull
  public final ImageView ivBlockNotifiBar;

  @NonNull
  public final ImageView ivBlockNotifications;

  @NonNull
  public final ImageView ivBlockVirtual;

  @NonNull
  public final ImageView ivMayBattery;

  @NonNull
  public final ImageView ivMayTemperature;

  @NonNull
  public final ImageView ivPerfBreak;

  @NonNull
  public final ImageView ivPerfClear;

  @NonNull
  public final ImageView ivPerfDisable;

  @NonNull
  public final ImageView ivPerfHand;

  @NonNull
  public final ImageView ivPerfMultiFinger;

  @NonNull
  public final ImageView ivPerfRefreshRate;

  @NonNull
  public final LinearLayout layoutBlockAlarms;

  /**
   * bind takes this from the root itself rather than from a child lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout layoutCompetitionModeGuide;

  @NonNull
  public final COUIButton startButton;

  @NonNull
  public final TextView tvBlockAlarm;

  @NonNull
  public final TextView tvBlockCalls;

  @NonNull
  public final TextView tvBlockGamingTools;

  @NonNull
  public final TextView tvBlockGestures;

  @NonNull
  public final TextView tvBlockNotifiBar;

  @NonNull
  public final TextView tvBlockNotifications;

  @NonNull
  public final TextView tvBlockVirtual;

  @NonNull
  public final TextView tvMayBattery;

  @NonNull
  public final TextView tvMayTemperature;

  @NonNull
  public final TextView tvPerfBreak;

  @NonNull
  public final TextView tvPerfClear;

  @NonNull
  public final TextView tvPerfDisable;

  @NonNull
  public final TextView tvPerfHand;

  @NonNull
  public final TextView tvPerfMultiFinger;

  @NonNull
  public final TextView tvPerfRefreshRate;

  /**
   * Private, so instances come only from bind, after every view has been checked for null; the
   * argument order must match the call in bind exactly.
   */
  private LayoutCompetitionModeBinding(@NonNull LinearLayout rootView,
      @NonNull COUICheckBox cbDontShowAgain, @NonNull TextView competitionGuideSummary,
      @NonNull TextView competitionGuideSummaryBlock,
      @NonNull TextView competitionGuideSummaryMayCause,
      @NonNull TextView competitionGuideSummaryPerf, @NonNull TextView competitionGuideTitle,
      @NonNull ImageView competitionLogoIcon, @NonNull ImageView ivBlockAlarm,
      @NonNull ImageView ivBlockCalls, @NonNull ImageView ivBlockGamingTools,
      @NonNull ImageView ivBlockGestures, @NonNull ImageView ivBlockNotifiBar,
      @NonNull ImageView ivBlockNotifications, @NonNull ImageView ivBlockVirtual,
      @NonNull ImageView ivMayBattery, @NonNull ImageView ivMayTemperature,
      @NonNull ImageView ivPerfBreak, @NonNull ImageView ivPerfClear,
      @NonNull ImageView ivPerfDisable, @NonNull ImageView ivPerfHand,
      @NonNull ImageView ivPerfMultiFinger, @NonNull ImageView ivPerfRefreshRate,
      @NonNull LinearLayout layoutBlockAlarms, @NonNull LinearLayout layoutCompetitionModeGuide,
      @NonNull COUIButton startButton, @NonNull TextView tvBlockAlarm,
      @NonNull TextView tvBlockCalls, @NonNull TextView tvBlockGamingTools,
      @NonNull TextView tvBlockGestures, @NonNull TextView tvBlockNotifiBar,
      @NonNull TextView tvBlockNotifications, @NonNull TextView tvBlockVirtual,
      @NonNull TextView tvMayBattery, @NonNull TextView tvMayTemperature,
      @NonNull TextView tvPerfBreak, @NonNull TextView tvPerfClear,
      @NonNull TextView tvPerfDisable, @NonNull TextView tvPerfHand,
      @NonNull TextView tvPerfMultiFinger, @NonNull TextView tvPerfRefreshRate) {
    // Plain field stores with no lookups or copies; a binding therefore reflects the live views,
    // and later changes to them show through these fields.
    this.rootView = rootView;
    this.cbDontShowAgain = cbDontShowAgain;
    this.competitionGuideSummary = competitionGuideSummary;
    this.competitionGuideSummaryBlock = competitionGuideSummaryBlock;
    this.competitionGuideSummaryMayCause = competitionGuideSummaryMayCause;
    this.competitionGuideSummaryPerf = competitionGuideSummaryPerf;
    this.competitionGuideTitle = competitionGuideTitle;
    this.competitionLogoIcon = competitionLogoIcon;
    this.ivBlockAlarm = ivBlockAlarm;
    this.ivBlockCalls = ivBlockCalls;
    this.ivBlockGamingTools = ivBlockGamingTools;
    this.ivBlockGestures = ivBlockGestures;
    this.ivBlockNotifiBar = ivBlockNotifiBar;
    this.ivBlockNotifications = ivBlockNotifications;
    this.ivBlockVirtual = ivBlockVirtual;
    this.ivMayBattery = ivMayBattery;
    this.ivMayTemperature = ivMayTemperature;
    this.ivPerfBreak = ivPerfBreak;
    this.ivPerfClear = ivPerfClear;
    this.ivPerfDisable = ivPerfDisable;
    this.ivPerfHand = ivPerfHand;
    this.ivPerfMultiFinger = ivPerfMultiFinger;
    this.ivPerfRefreshRate = ivPerfRefreshRate;
    this.layoutBlockAlarms = layoutBlockAlarms;
    this.layoutCompetitionModeGuide = layoutCompetitionModeGuide;
    this.startButton = startButton;
    this.tvBlockAlarm = tvBlockAlarm;
    this.tvBlockCalls = tvBlockCalls;
    this.tvBlockGamingTools = tvBlockGamingTools;
    this.tvBlockGestures = tvBlockGestures;
    this.tvBlockNotifiBar = tvBlockNotifiBar;
    this.tvBlockNotifications = tvBlockNotifications;
    this.tvBlockVirtual = tvBlockVirtual;
    this.tvMayBattery = tvMayBattery;
    this.tvMayTemperature = tvMayTemperature;
    this.tvPerfBreak = tvPerfBreak;
    this.tvPerfClear = tvPerfClear;
    this.tvPerfDisable = tvPerfDisable;
    this.tvPerfHand = tvPerfHand;
    this.tvPerfMultiFinger = tvPerfMultiFinger;
    this.tvPerfRefreshRate = tvPerfRefreshRate;
  }

  /**
   * Returns the root LinearLayout that bind received, which is also the view a caller attaches or
   * sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent; the tree is built detached and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutCompetitionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly in addView.
   */
  @NonNull
  public static LayoutCompetitionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the inflater only uses parent, when one is given, to build
    // the root's layout params; the attach step is done by hand just below.
    View root = inflater.inflate(R.layout.layout_competition_mode, parent, false);
    // Attaching happens before bind, so the root is added to parent even if bind then throws
    // because a child view is missing.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes straight to bind, so every lookup and failure rule of bind
    // applies to inflate too.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds every required id among its children; a root of any
   * other type makes the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutCompetitionModeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the id that was just tried; on a full match the return inside the block ends the
    // method.
    missingId: {
      id = R.id.cb_dont_show_again;
      // ViewBindings.findChildViewById returns null when no child of rootView carries the id, and
      // that null is what triggers the break.
      COUICheckBox cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        // The checks run in field order, so a missing view early in the list hides any later ones;
        // only the first gap is ever reported.
        break missingId;
      }

      id = R.id.competition_guide_summary;
      TextView competitionGuideSummary = ViewBindings.findChildViewById(rootView, id);
      if (competitionGuideSummary == null) {
        break missingId;
      }

      id = R.id.competition_guide_summary_block;
      TextView competitionGuideSummaryBlock = ViewBindings.findChildViewById(rootView, id);
      if (competitionGuideSummaryBlock == null) {
        break missingId;
      }

      id = R.id.competition_guide_summary_may_cause;
      TextView competitionGuideSummaryMayCause = ViewBindings.findChildViewById(rootView, id);
      if (competitionGuideSummaryMayCause == null) {
        break missingId;
      }

      id = R.id.competition_guide_summary_perf;
      TextView competitionGuideSummaryPerf = ViewBindings.findChildViewById(rootView, id);
      if (competitionGuideSummaryPerf == null) {
        break missingId;
      }

      id = R.id.competition_guide_title;
      TextView competitionGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionGuideTitle == null) {
        break missingId;
      }

      id = R.id.competition_logo_icon;
      ImageView competitionLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogoIcon == null) {
        break missingId;
      }

      id = R.id.iv_block_alarm;
      ImageView ivBlockAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockAlarm == null) {
        break missingId;
      }

      id = R.id.iv_block_calls;
      ImageView ivBlockCalls = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockCalls == null) {
        break missingId;
      }

      id = R.id.iv_block_gaming_tools;
      ImageView ivBlockGamingTools = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockGamingTools == null) {
        break missingId;
      }

      id = R.id.iv_block_gestures;
      ImageView ivBlockGestures = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockGestures == null) {
        break missingId;
      }

      id = R.id.iv_block_notifi_bar;
      ImageView ivBlockNotifiBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockNotifiBar == null) {
        break missingId;
      }

      id = R.id.iv_block_notifications;
      ImageView ivBlockNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockNotifications == null) {
        break missingId;
      }

      id = R.id.iv_block_virtual;
      ImageView ivBlockVirtual = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockVirtual == null) {
        break missingId;
      }

      id = R.id.iv_may_battery;
      ImageView ivMayBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivMayBattery == null) {
        break missingId;
      }

      id = R.id.iv_may_temperature;
      ImageView ivMayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivMayTemperature == null) {
        break missingId;
      }

      id = R.id.iv_perf_break;
      ImageView ivPerfBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfBreak == null) {
        break missingId;
      }

      id = R.id.iv_perf_clear;
      ImageView ivPerfClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfClear == null) {
        break missingId;
      }

      id = R.id.iv_perf_disable;
      ImageView ivPerfDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfDisable == null) {
        break missingId;
      }

      id = R.id.iv_perf_hand;
      ImageView ivPerfHand = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfHand == null) {
        break missingId;
      }

      id = R.id.iv_perf_multi_finger;
      ImageView ivPerfMultiFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfMultiFinger == null) {
        break missingId;
      }

      id = R.id.iv_perf_refresh_rate;
      ImageView ivPerfRefreshRate = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfRefreshRate == null) {
        break missingId;
      }

      // Checked before the root cast and the start button, so a missing layout_block_alarms is
      // reported ahead of them.
      id = R.id.layout_block_alarms;
      LinearLayout layoutBlockAlarms = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockAlarms == null) {
        break missingId;
      }

      // No lookup or null check here: the root stands in for this field, and the cast fails with
      // ClassCastException rather than the missing-view error if the root has another type.
      LinearLayout layoutCompetitionModeGuide = (LinearLayout) rootView;

      // Lookups resume after the root assignment; id still holds the last checked id until this
      // line overwrites it.
      id = R.id.start_button;
      COUIButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tv_block_alarm;
      TextView tvBlockAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockAlarm == null) {
        break missingId;
      }

      id = R.id.tv_block_calls;
      TextView tvBlockCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockCalls == null) {
        break missingId;
      }

      id = R.id.tv_block_gaming_tools;
      TextView tvBlockGamingTools = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockGamingTools == null) {
        break missingId;
      }

      id = R.id.tv_block_gestures;
      TextView tvBlockGestures = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockGestures == null) {
        break missingId;
      }

      id = R.id.tv_block_notifi_bar;
      TextView tvBlockNotifiBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockNotifiBar == null) {
        break missingId;
      }

      id = R.id.tv_block_notifications;
      TextView tvBlockNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockNotifications == null) {
        break missingId;
      }

      id = R.id.tv_block_virtual;
      TextView tvBlockVirtual = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockVirtual == null) {
        break missingId;
      }

      id = R.id.tv_may_battery;
      TextView tvMayBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvMayBattery == null) {
        break missingId;
      }

      id = R.id.tv_may_temperature;
      TextView tvMayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMayTemperature == null) {
        break missingId;
      }

      id = R.id.tv_perf_break;
      TextView tvPerfBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfBreak == null) {
        break missingId;
      }

      id = R.id.tv_perf_clear;
      TextView tvPerfClear = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfClear == null) {
        break missingId;
      }

      id = R.id.tv_perf_disable;
      TextView tvPerfDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfDisable == null) {
        break missingId;
      }

      id = R.id.tv_perf_hand;
      TextView tvPerfHand = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfHand == null) {
        break missingId;
      }

      id = R.id.tv_perf_multi_finger;
      TextView tvPerfMultiFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfMultiFinger == null) {
        break missingId;
      }

      // The final required view; when it is present, all of them are, and control reaches the
      // constructor call.
      id = R.id.tv_perf_refresh_rate;
      TextView tvPerfRefreshRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfRefreshRate == null) {
        break missingId;
      }

      // The root is cast again and passed as the first argument, while the same object also
      // arrives later as layoutCompetitionModeGuide.
      return new LayoutCompetitionModeBinding((LinearLayout) rootView, cbDontShowAgain,
          competitionGuideSummary, competitionGuideSummaryBlock, competitionGuideSummaryMayCause,
          competitionGuideSummaryPerf, competitionGuideTitle, competitionLogoIcon, ivBlockAlarm,
          ivBlockCalls, ivBlockGamingTools, ivBlockGestures, ivBlockNotifiBar,
          ivBlockNotifications, ivBlockVirtual, ivMayBattery, ivMayTemperature, ivPerfBreak,
          ivPerfClear, ivPerfDisable, ivPerfHand, ivPerfMultiFinger, ivPerfRefreshRate,
          layoutBlockAlarms, layoutCompetitionModeGuide, startButton, tvBlockAlarm, tvBlockCalls,
          tvBlockGamingTools, tvBlockGestures, tvBlockNotifiBar, tvBlockNotifications,
          tvBlockVirtual, tvMayBattery, tvMayTemperature, tvPerfBreak, tvPerfClear, tvPerfDisable,
          tvPerfHand, tvPerfMultiFinger, tvPerfRefreshRate);
    }
    // Reached only through a break; getResources().getResourceName turns the numeric id into its
    // full resource name, such as the entry tv_block_calls when that text view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name, so a failure names the exact
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
