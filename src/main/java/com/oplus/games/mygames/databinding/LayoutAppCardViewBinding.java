/*
 * Wraps the card layout `layout_app_card_view` so callers can reach its child views through typed
 * fields instead of repeated id lookups. The `inflate` methods build the view tree from the layout
 * resource and hand its root to `bind`. `bind` finds every required child by id, in a fixed order,
 * and passes them all to the private constructor. If any child is missing, `bind` throws an
 * exception naming that child's resource instead of returning a partly filled binding. Every
 * reference is final, so a binding always describes the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.ui.main.TrendView;

/**
 * Instances come only from `bind`, because the constructor is private; each public field is set
 * once there and never reassigned.
 */
public final class LayoutAppCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`; it is the same object that `layoutCardViewRoot`
   * holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAppCardStartSmall;

  @NonNull
  public final ConstraintLayout clMyGamesItemHeader;

  @NonNull
  public final ConstraintLayout communityContainer;

  /**
   * A ConstraintLayout `Group` controls the visibility of the views it references together, so
   * showing or hiding it affects several views at once.
   */
  @NonNull
  public final Group groupCommunity;

  @NonNull
  public final Group groupPost;

  @NonNull
  public final RoundImageView headerBg;

  @NonNull
  public final View horizontalDividerLine;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgFastStart;

  @NonNull
  public final RoundImageView imgItemApp;

  @NonNull
  public final ImageView ivGameMode;

  @NonNull
  public final LinearLayout layoutAppUseTime;

  /**
   * Not looked up by id: `bind` casts the root view itself into this field, so it is identical to
   * `getRoot()`.
   */
  @NonNull
  public final ConstraintLayout layoutCardViewRoot;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutSwitchMode;

  @NonNull
  public final ImageView postPreview;

  @NonNull
  public final CardView postPreviewGroup;

  @NonNull
  public final ImageView postVideoIcon;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvItemAppName;

  @NonNull
  public final TextView tvItemAppUseTime;

  @NonNull
  public final TextView tvNoReviews;

  @NonNull
  public final TextView tvReviews;

  /**
   * Despite the `tv` prefix, this field is typed as `TrendView` rather than `TextView`, so only
   * `TrendView` members are available through it.
   */
  @NonNull
  public final TrendView tvScoreNum;

  @NonNull
  public final TextView tvStartGameText;

  @NonNull
  public final TextView tvThread;

  @NonNull
  public final View vBg;

  @NonNull
  public final View verticalDividerLine;

  /**
   * Stores the references exactly as given, with no checks. It relies on `bind` having already
   * rejected nulls and on the arguments arriving in the declared parameter order.
   */
  private LayoutAppCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAppCardStartSmall, @NonNull ConstraintLayout clMyGamesItemHeader,
      @NonNull ConstraintLayout communityContainer, @NonNull Group groupCommunity,
      @NonNull Group groupPost, @NonNull RoundImageView headerBg,
      @NonNull View horizontalDividerLine, @NonNull ImageView imgBattery,
      @NonNull ImageView imgFastStart, @NonNull RoundImageView imgItemApp,
      @NonNull ImageView ivGameMode, @NonNull LinearLayout layoutAppUseTime,
      @NonNull ConstraintLayout layoutCardViewRoot, @NonNull LinearLayout layoutOther,
      @NonNull LinearLayout layoutScore, @NonNull LinearLayout layoutSwitchMode,
      @NonNull ImageView postPreview, @NonNull CardView postPreviewGroup,
      @NonNull ImageView postVideoIcon, @NonNull TextView tvCommunity,
      @NonNull TextView tvItemAppName, @NonNull TextView tvItemAppUseTime,
      @NonNull TextView tvNoReviews, @NonNull TextView tvReviews, @NonNull TrendView tvScoreNum,
      @NonNull TextView tvStartGameText, @NonNull TextView tvThread, @NonNull View vBg,
      @NonNull View verticalDividerLine) {
    this.rootView = rootView;
    this.btnAppCardStartSmall = btnAppCardStartSmall;
    this.clMyGamesItemHeader = clMyGamesItemHeader;
    this.communityContainer = communityContainer;
    this.groupCommunity = groupCommunity;
    this.groupPost = groupPost;
    this.headerBg = headerBg;
    this.horizontalDividerLine = horizontalDividerLine;
    this.imgBattery = imgBattery;
    this.imgFastStart = imgFastStart;
    this.imgItemApp = imgItemApp;
    this.ivGameMode = ivGameMode;
    this.layoutAppUseTime = layoutAppUseTime;
    this.layoutCardViewRoot = layoutCardViewRoot;
    this.layoutOther = layoutOther;
    this.layoutScore = layoutScore;
    this.layoutSwitchMode = layoutSwitchMode;
    this.postPreview = postPreview;
    this.postPreviewGroup = postPreviewGroup;
    this.postVideoIcon = postVideoIcon;
    this.tvCommunity = tvCommunity;
    this.tvItemAppName = tvItemAppName;
    this.tvItemAppUseTime = tvItemAppUseTime;
    this.tvNoReviews = tvNoReviews;
    this.tvReviews = tvReviews;
    this.tvScoreNum = tvScoreNum;
    this.tvStartGameText = tvStartGameText;
    this.tvThread = tvThread;
    this.vBg = vBg;
    this.verticalDividerLine = verticalDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view originally passed to `bind`, so adding it to a hierarchy or removing it
    // moves the whole card.
    return rootView;
  }

  @NonNull
  public static LayoutAppCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root. The root's own layout attributes therefore take effect only after it is later added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here, so `inflate` returns the layout's own root rather than
    // `parent`. When a parent is given, it is still used to build matching layout params.
    View root = inflater.inflate(R.layout.layout_app_card_view, parent, false);
    // Attaching is done by hand so that `bind` always receives the card root. If `attachToParent`
    // is true while `parent` is null, the next line throws `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups run on the same tree that now sits in the
    // parent.
    return bind(root);
  }

  /**
   * Takes a root view produced from this layout, or an equivalent tree. That root must be a
   * `ConstraintLayout`, and every listed child id must be present below it.
   */
  @NonNull
  public static LayoutAppCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each `break missingId` skips the constructor call and jumps to the throw after the block. At
    // that point `id` still holds the last id assigned, which is the id whose lookup returned
    // null.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported. For example, if both `cl_my_games_item_header` and `tv_thread` are
      // absent, the message names `cl_my_games_item_header`.
      id = R.id.btn_app_card_start_small;
      // `ViewBindings.findChildViewById` returns null when no matching view exists, and that null
      // is what each following check tests for.
      TextView btnAppCardStartSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnAppCardStartSmall == null) {
        break missingId;
      }

      id = R.id.cl_my_games_item_header;
      ConstraintLayout clMyGamesItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (clMyGamesItemHeader == null) {
        break missingId;
      }

      id = R.id.community_container;
      ConstraintLayout communityContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityContainer == null) {
        break missingId;
      }

      id = R.id.group_community;
      Group groupCommunity = ViewBindings.findChildViewById(rootView, id);
      if (groupCommunity == null) {
        break missingId;
      }

      id = R.id.group_post;
      Group groupPost = ViewBindings.findChildViewById(rootView, id);
      if (groupPost == null) {
        break missingId;
      }

      id = R.id.header_bg;
      RoundImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.horizontal_divider_line;
      View horizontalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividerLine == null) {
        break missingId;
      }

      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_fast_start;
      ImageView imgFastStart = ViewBindings.findChildViewById(rootView, id);
      if (imgFastStart == null) {
        break missingId;
      }

      id = R.id.img_item_app;
      RoundImageView imgItemApp = ViewBindings.findChildViewById(rootView, id);
      if (imgItemApp == null) {
        break missingId;
      }

      id = R.id.iv_game_mode;
      ImageView ivGameMode = ViewBindings.findChildViewById(rootView, id);
      if (ivGameMode == null) {
        break missingId;
      }

      id = R.id.layout_app_use_time;
      LinearLayout layoutAppUseTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppUseTime == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and `id` is not updated here. A root of the
      // wrong type therefore fails with `ClassCastException` instead of the missing-view message.
      ConstraintLayout layoutCardViewRoot = (ConstraintLayout) rootView;

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_switch_mode;
      LinearLayout layoutSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchMode == null) {
        break missingId;
      }

      id = R.id.post_preview;
      ImageView postPreview = ViewBindings.findChildViewById(rootView, id);
      if (postPreview == null) {
        break missingId;
      }

      id = R.id.post_preview_group;
      CardView postPreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (postPreviewGroup == null) {
        break missingId;
      }

      id = R.id.post_video_icon;
      ImageView postVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (postVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_item_app_name;
      TextView tvItemAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAppName == null) {
        break missingId;
      }

      id = R.id.tv_item_app_use_time;
      TextView tvItemAppUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAppUseTime == null) {
        break missingId;
      }

      id = R.id.tv_no_reviews;
      TextView tvNoReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReviews == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TrendView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_start_game_text;
      TextView tvStartGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGameText == null) {
        break missingId;
      }

      id = R.id.tv_thread;
      TextView tvThread = ViewBindings.findChildViewById(rootView, id);
      if (tvThread == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vertical_divider_line;
      View verticalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerLine == null) {
        break missingId;
      }

      // Several arguments share a type, such as the many `TextView` fields. Placing two of them in
      // the wrong position would still compile but bind the wrong views, so this list must follow
      // the constructor's parameter order exactly.
      return new LayoutAppCardViewBinding((ConstraintLayout) rootView, btnAppCardStartSmall,
          clMyGamesItemHeader, communityContainer, groupCommunity, groupPost, headerBg,
          horizontalDividerLine, imgBattery, imgFastStart, imgItemApp, ivGameMode,
          layoutAppUseTime, layoutCardViewRoot, layoutOther, layoutScore, layoutSwitchMode,
          postPreview, postPreviewGroup, postVideoIcon, tvCommunity, tvItemAppName,
          tvItemAppUseTime, tvNoReviews, tvReviews, tvScoreNum, tvStartGameText, tvThread, vBg,
          verticalDividerLine);
    }
    // Turns the numeric id into its resource name, in the form `package:type/entry`, so the
    // message identifies the view readably. If the id is not a known resource, this call throws
    // `Resources.NotFoundException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a `break`. A successful pass returns from inside the labeled block, so no
    // binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
