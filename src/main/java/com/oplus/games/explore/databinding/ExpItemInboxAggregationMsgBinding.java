/*
 * Binds the exp_item_inbox_aggregation_msg layout's eight child views to final fields: three
 * RoundImageViews, a ConstraintLayout, three MirrorTextViews and a COUIHintRedDot. inflate builds
 * the tree and calls bind on its root. bind looks up each ID in a fixed order, builds the binding
 * only when all eight are found, and otherwise throws NullPointerException naming the first one it
 * could not find. The fields never change after construction.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.oplus.common.view.MirrorTextView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemInboxAggregationMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView icon;

  /**
   * Bound from inbox_aggregation_icon_cl; the field name drops the cl suffix but keeps the
   * ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final MirrorTextView nameSidebar;

  /**
   * polymerizeIconOne and polymerizeIconTwo come from inbox_aggregation_polymerize_icon_one and
   * inbox_aggregation_polymerize_icon_two. Both are RoundImageViews, so only the ID decides which
   * is which.
   */
  @NonNull
  public final RoundImageView polymerizeIconOne;

  @NonNull
  public final RoundImageView polymerizeIconTwo;

  @NonNull
  public final MirrorTextView quoteContent;

  @NonNull
  public final COUIHintRedDot redDot;

  @NonNull
  public final MirrorTextView time;

  /**
   * The arguments arrive in the order bind found the views, and each goes to one final field. Keep
   * the call in bind in step with this list: the two polymerize icons are adjacent
   * RoundImageViews, and nameSidebar, quoteContent and time are MirrorTextViews, so a swap would
   * compile but would bind the wrong views.
   */
  private ExpItemInboxAggregationMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView inboxAggregationIcon, @NonNull ConstraintLayout inboxAggregationIconCl,
      @NonNull MirrorTextView inboxAggregationNameSidebar,
      @NonNull RoundImageView inboxAggregationPolymerizeIconOne,
      @NonNull RoundImageView inboxAggregationPolymerizeIconTwo,
      @NonNull MirrorTextView inboxAggregationQuoteContent,
      @NonNull COUIHintRedDot inboxAggregationRedDot, @NonNull MirrorTextView inboxAggregationTime) {
    this.rootView = rootView;
    this.icon = inboxAggregationIcon;
    this.iconContainer = inboxAggregationIconCl;
    this.nameSidebar = inboxAggregationNameSidebar;
    this.polymerizeIconOne = inboxAggregationPolymerizeIconOne;
    this.polymerizeIconTwo = inboxAggregationPolymerizeIconTwo;
    this.quoteContent = inboxAggregationQuoteContent;
    this.redDot = inboxAggregationRedDot;
    this.time = inboxAggregationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemInboxAggregationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxAggregationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens afterwards so that bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.exp_item_inbox_aggregation_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxAggregationMsgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the failure message can name the missing view.
    int id;
    // The eight lookups run in field order, and the first null breaks out with id still set. If
    // polymerize_icon_two is missing, the message names it, and quote content, red dot and time
    // are never searched.
    missingId: {
      id = R.id.inbox_aggregation_icon;
      RoundImageView inboxAggregationIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationIcon == null) {
        break missingId;
      }

      id = R.id.inbox_aggregation_icon_cl;
      ConstraintLayout inboxAggregationIconCl = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationIconCl == null) {
        break missingId;
      }

      id = R.id.inbox_aggregation_name_sidebar;
      MirrorTextView inboxAggregationNameSidebar = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationNameSidebar == null) {
        break missingId;
      }

      id = R.id.inbox_aggregation_polymerize_icon_one;
      RoundImageView inboxAggregationPolymerizeIconOne = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationPolymerizeIconOne == null) {
        break missingId;
      }

      id = R.id.inbox_aggregation_polymerize_icon_two;
      RoundImageView inboxAggregationPolymerizeIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationPolymerizeIconTwo == null) {
        break missingId;
      }

      id = R.id.inbox_aggregation_quote_content;
      MirrorTextView inboxAggregationQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationQuoteContent == null) {
        break missingId;
      }

      id = R.id.inbox_aggregation_red_dot;
      COUIHintRedDot inboxAggregationRedDot = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationRedDot == null) {
        break missingId;
      }

      id = R.id.inbox_aggregation_time;
      MirrorTextView inboxAggregationTime = ViewBindings.findChildViewById(rootView, id);
      if (inboxAggregationTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; all eight children were already
      // type-checked by their lookups.
      return new ExpItemInboxAggregationMsgBinding((ConstraintLayout) rootView, inboxAggregationIcon,
          inboxAggregationIconCl, inboxAggregationNameSidebar, inboxAggregationPolymerizeIconOne,
          inboxAggregationPolymerizeIconTwo, inboxAggregationQuoteContent, inboxAggregationRedDot,
          inboxAggregationTime);
    }
    // Only the first missing view is reported, as a resource name rather than the raw integer ID,
    // so a layout missing several views fails on each in turn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
