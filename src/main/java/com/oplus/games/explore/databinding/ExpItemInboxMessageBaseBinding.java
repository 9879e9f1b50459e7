/*
 * Maps the exp_item_inbox_message_base layout onto a binding that holds one RoundImageView and
 * four plain TextViews under a ConstraintLayout root. The static inflate methods build the view
 * tree and then call bind, which is the single place instances are created. bind stops at the
 * first id with no matching view and throws an exception naming it, so a partly filled binding is
 * never returned.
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

public final class ExpItemInboxMessageBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView inboxIcon;

  @NonNull
  public final TextView inboxMessageContent;

  @NonNull
  public final TextView inboxMessageNum;

  @NonNull
  public final TextView inboxMessageTime;

  @NonNull
  public final TextView inboxMessageTitle;

  private ExpItemInboxMessageBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView inboxIcon, @NonNull TextView inboxMessageContent,
      @NonNull TextView inboxMessageNum, @NonNull TextView inboxMessageTime,
      @NonNull TextView inboxMessageTitle) {
    this.root = rootView;
    this.inboxIcon = inboxIcon;
    this.inboxMessageContent = inboxMessageContent;
    this.inboxMessageNum = inboxMessageNum;
    this.inboxMessageTime = inboxMessageTime;
    this.inboxMessageTitle = inboxMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same root view that bind received, so adding it to a container adds the
    // whole inflated tree.
    return root;
  }

  @NonNull
  public static ExpItemInboxMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns this layout's root; a true value
    // would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.exp_item_inbox_message_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxMessageBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The views are checked in the order icon, content, number, time and title. That order decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.inbox_icon;
      RoundImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      id = R.id.inbox_message_content;
      TextView inboxMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageContent == null) {
        break missingId;
      }

      id = R.id.inbox_message_num;
      TextView inboxMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageNum == null) {
        break missingId;
      }

      id = R.id.inbox_message_time;
      TextView inboxMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageTime == null) {
        break missingId;
      }

      id = R.id.inbox_message_title;
      TextView inboxMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxMessageTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which matches the @NonNull
      // contract on the fields.
      return new ExpItemInboxMessageBaseBinding((ConstraintLayout) rootView, inboxIcon,
          inboxMessageContent, inboxMessageNum, inboxMessageTime, inboxMessageTitle);
    }
    // If the content and number views are both missing, this reports only inbox_message_content,
    // because that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
