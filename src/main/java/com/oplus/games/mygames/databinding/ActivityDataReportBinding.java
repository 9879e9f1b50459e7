/*
 * Binds the data report screen by inflating R.layout.activity_data_report and then looking up
 * fifteen required child views by id, which it keeps in public final fields next to the
 * NestedScrollView root. Callers either use one of the inflate methods or call bind on a view that
 * is already inflated. Both paths end in bind, which returns a complete binding or throws. The
 * lookups run in a fixed order, so when several views are absent only the first missing id is
 * named. The private constructor sets every field once, so a binding stays tied to the view tree
 * it was built from.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.widget.DataReportMenu;
import com.oplus.games.mygames.widget.HistogramView;
import com.oplus.games.mygames.widget.RingProportionView;

public final class ActivityDataReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type only after all
   * children are found, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view found under R.id.histogramView_last_7_day. Field names here differ from both
   * the ids and the constructor parameters, so match them through the constructor assignments.
   */
  @NonNull
  public final HistogramView histogramLast7DayView;

  @NonNull
  public final HistogramView histogramTodayView;

  @NonNull
  public final LinearLayout contentDataReportLayout;

  @NonNull
  public final DataReportMenu menuMostPlayedGames;

  @NonNull
  public final DataReportMenu menuPlayingTime;

  @NonNull
  public final RelativeLayout mostPlayedLayout;

  @NonNull
  public final RelativeLayout playingTimeLayout;

  @NonNull
  public final RelativeLayout recyclerViewMostPlayedLayout;

  @NonNull
  public final ProgressBar histogramProgressBar;

  @NonNull
  public final ProgressBar mostPlayedProgressBar;

  @NonNull
  public final RecyclerView mostPlayedRecyclerView;

  @NonNull
  public final RingProportionView ringProportionView;

  @NonNull
  public final TextView emptyMostPlayedGamesText;

  @NonNull
  public final View shadowBottomView;

  @NonNull
  public final View shadowTopView;

  /**
   * Takes the views in the same order bind finds them. bind is the only caller in this class and
   * has already checked every argument for null.
   */
  private ActivityDataReportBinding(@NonNull NestedScrollView rootView,
      @NonNull HistogramView histogramViewLast7Day, @NonNull HistogramView histogramViewToday,
      @NonNull LinearLayout layoutContentDataReport,
      @NonNull DataReportMenu layoutMenuMostPlayedGames,
      @NonNull DataReportMenu layoutMenuPlayingTime, @NonNull RelativeLayout layoutMostPlayed,
      @NonNull RelativeLayout layoutPlayingTime,
      @NonNull RelativeLayout layoutRecyclerViewMostPlayed, @NonNull ProgressBar pbHistogram,
      @NonNull ProgressBar pbMostPlayedGames, @NonNull RecyclerView recyclerViewMostPlayed,
      @NonNull RingProportionView ringProportionView,
      @NonNull TextView tvEmptyMostPlayedGames, @NonNull View vShadowBottom,
      @NonNull View vShadowTop) {
    this.rootView = rootView;
    this.histogramLast7DayView = histogramViewLast7Day;
    this.histogramTodayView = histogramViewToday;
    this.contentDataReportLayout = layoutContentDataReport;
    this.menuMostPlayedGames = layoutMenuMostPlayedGames;
    this.menuPlayingTime = layoutMenuPlayingTime;
    this.mostPlayedLayout = layoutMostPlayed;
    this.playingTimeLayout = layoutPlayingTime;
    this.recyclerViewMostPlayedLayout = layoutRecyclerViewMostPlayed;
    this.histogramProgressBar = pbHistogram;
    this.mostPlayedProgressBar = pbMostPlayedGames;
    this.mostPlayedRecyclerView = recyclerViewMostPlayed;
    this.ringProportionView = ringProportionView;
    this.emptyMostPlayedGamesText = tvEmptyMostPlayedGames;
    this.shadowBottomView = vShadowBottom;
    this.shadowTopView = vShadowTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached,
   * so the caller must add it to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the next step, so the view handed to bind is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_data_report, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the children whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDataReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // Each step stores its id before searching, so after a break id names exactly the view that
    // was not found. For example, if both pb_histogram and v_shadow_top are missing, the message
    // names pb_histogram because it is checked first.
    missingId: {
      id = R.id.histogramView_last_7_day;
      HistogramView histogramViewLast7Day = ViewBindings.findChildViewById(rootView, id);
      if (histogramViewLast7Day == null) {
        break missingId;
      }

      id = R.id.histogramView_today;
      HistogramView histogramViewToday = ViewBindings.findChildViewById(rootView, id);
      if (histogramViewToday == null) {
        break missingId;
      }

      id = R.id.layout_content_data_report;
      LinearLayout layoutContentDataReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentDataReport == null) {
        break missingId;
      }

      id = R.id.layout_menu_most_played_games;
      DataReportMenu layoutMenuMostPlayedGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuMostPlayedGames == null) {
        break missingId;
      }

      id = R.id.layout_menu_playing_time;
      DataReportMenu layoutMenuPlayingTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuPlayingTime == null) {
        break missingId;
      }

      id = R.id.layout_most_played;
      RelativeLayout layoutMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostPlayed == null) {
        break missingId;
      }

      id = R.id.layout_playing_time;
      RelativeLayout layoutPlayingTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayingTime == null) {
        break missingId;
      }

      id = R.id.layout_recyclerView_most_played;
      RelativeLayout layoutRecyclerViewMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerViewMostPlayed == null) {
        break missingId;
      }

      id = R.id.pb_histogram;
      ProgressBar pbHistogram = ViewBindings.findChildViewById(rootView, id);
      if (pbHistogram == null) {
        break missingId;
      }

      id = R.id.pb_most_played_games;
      ProgressBar pbMostPlayedGames = ViewBindings.findChildViewById(rootView, id);
      if (pbMostPlayedGames == null) {
        break missingId;
      }

      id = R.id.recyclerView_most_played;
      RecyclerView recyclerViewMostPlayed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMostPlayed == null) {
        break missingId;
      }

      id = R.id.ringProportionView;
      RingProportionView ringProportionView = ViewBindings.findChildViewById(rootView, id);
      if (ringProportionView == null) {
        break missingId;
      }

      id = R.id.tv_empty_most_played_games;
      TextView tvEmptyMostPlayedGames = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMostPlayedGames == null) {
        break missingId;
      }

      id = R.id.v_shadow_bottom;
      View vShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBottom == null) {
        break missingId;
      }

      id = R.id.v_shadow_top;
      View vShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (vShadowTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityDataReportBinding((NestedScrollView) rootView, histogramViewLast7Day,
          histogramViewToday, layoutContentDataReport, layoutMenuMostPlayedGames,
          layoutMenuPlayingTime, layoutMostPlayed, layoutPlayingTime, layoutRecyclerViewMostPlayed,
          pbHistogram, pbMostPlayedGames, recyclerViewMostPlayed, ringProportionView,
          tvEmptyMostPlayedGames, vShadowBottom, vShadowTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException that carries the resource name, rather
    // than as a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
