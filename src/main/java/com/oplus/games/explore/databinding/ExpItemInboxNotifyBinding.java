/*
 * Wraps one inflated exp_item_inbox_notify layout so callers reach its four child views through
 * typed fields instead of repeated ID lookups. Both inflate overloads funnel into bind. bind looks
 * each required child up in a fixed order and builds the binding only when all are found;
 * otherwise it throws naming the first missing ID.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

/**
 * Holds the root and four required child views of the layout
 * R.layout.exp_item_inbox_notify. Every field is set once in the constructor and
 * is non-null once bind returns.
 */
public final class ExpItemInboxNotifyBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which ViewBinding requires; it is the same view
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView checkbox;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTime;

  private ExpItemInboxNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView inboxCheckbox, @NonNull RoundImageView inboxIcon,
      @NonNull TextView inboxMessageContent, @NonNull TextView inboxMessageTime) {
    this.root = rootView;
    this.checkbox = inboxCheckbox;
    this.icon = inboxIcon;
    this.messageContent = inboxMessageContent;
    this.messageTime = inboxMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params here; attaching
    // happens separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exp_item_inbox_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxNotifyBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last looked-up view, reported when that view is missing.
    int id;
    // Any failed lookup jumps past the return to the throw, so only the first gap in lookup order
    // is reported: with inbox_icon and inbox_message_time both absent, the message names
    // inbox_icon.
    missingId: {
      id = R.id.inbox_checkbox;
      RoundImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.inbox_icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inbox_message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.inbox_message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new ExpItemInboxNotifyBinding((ConstraintLayout) rootView, checkbox, icon,
          messageContent, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
