/*
 * Binds one exp_item_inbox_sticky_msg row: an icon, a red-dot hint and three mirror text views
 * inside a ConstraintLayout root. The inflate overloads produce the view tree, optionally add it
 * to a parent, and pass it to bind. bind checks the five required children in a fixed order, then
 * returns an immutable holder of all of them or throws naming the first gap.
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

/**
 * Binding for R.layout.exp_item_inbox_sticky_msg with five required views. Field
 * names follow their IDs minus the "inbox_" prefix, so inbox_sticky_sidebar becomes stickySidebar.
 */
public final class ExpItemInboxStickyMsgBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView stickyIcon;

  @NonNull
  public final MirrorTextView stickyQuoteContent;

  @NonNull
  public final COUIHintRedDot stickyRedDot;

  @NonNull
  public final MirrorTextView stickySidebar;

  @NonNull
  public final MirrorTextView stickyTime;

  private ExpItemInboxStickyMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView inboxStickyIcon,
      @NonNull MirrorTextView inboxStickyQuoteContent,
      @NonNull COUIHintRedDot inboxStickyRedDot, @NonNull MirrorTextView inboxStickySidebar,
      @NonNull MirrorTextView inboxStickyTime) {
    this.root = rootView;
    this.stickyIcon = inboxStickyIcon;
    this.stickyQuoteContent = inboxStickyQuoteContent;
    this.stickyRedDot = inboxStickyRedDot;
    this.stickySidebar = inboxStickySidebar;
    this.stickyTime = inboxStickyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxStickyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxStickyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root, not parent, and only
    // uses parent for layout params.
    View root = inflater.inflate(R.layout.exp_item_inbox_sticky_msg, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxStickyMsgBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last looked-up view, reported when that view is missing.
    int id;
    // Lookups run icon, quote_content, red_dot, sidebar, time. Breaking out skips the return, so
    // the throw always reports the single ID held in id at that moment; a layout lacking both
    // sidebar and time is reported as missing inbox_sticky_sidebar.
    missingId: {
      id = R.id.inbox_sticky_icon;
      RoundImageView stickyIcon = ViewBindings.findChildViewById(rootView, id);
      if (stickyIcon == null) {
        break missingId;
      }

      id = R.id.inbox_sticky_quote_content;
      MirrorTextView stickyQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (stickyQuoteContent == null) {
        break missingId;
      }

      id = R.id.inbox_sticky_red_dot;
      // A view with this ID but another class fails here with ClassCastException from the generic
      // return type, not with the missing-view error.
      COUIHintRedDot stickyRedDot = ViewBindings.findChildViewById(rootView, id);
      if (stickyRedDot == null) {
        break missingId;
      }

      id = R.id.inbox_sticky_sidebar;
      MirrorTextView stickySidebar = ViewBindings.findChildViewById(rootView, id);
      if (stickySidebar == null) {
        break missingId;
      }

      id = R.id.inbox_sticky_time;
      MirrorTextView stickyTime = ViewBindings.findChildViewById(rootView, id);
      if (stickyTime == null) {
        break missingId;
      }

      // All five locals are non-null here; the root is cast and would throw ClassCastException if
      // it were not a ConstraintLayout.
      return new ExpItemInboxStickyMsgBinding((ConstraintLayout) rootView, stickyIcon,
          stickyQuoteContent, stickyRedDot, stickySidebar, stickyTime);
    }
    // Resolves the ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
