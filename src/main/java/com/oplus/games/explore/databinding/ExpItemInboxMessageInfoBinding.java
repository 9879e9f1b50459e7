/*
 * Binds the ten children of the exp_item_inbox_message_info layout to final fields: text and image
 * views plus a ConstraintLayout Barrier and Group. The inflate overloads inflate the layout,
 * attach it only when asked, and delegate to bind. bind looks up each id in turn and builds the
 * binding only after all ten are found. The helper views are looked up and null-checked like the
 * visible ones, so the layout must declare every one of them.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemInboxMessageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView inboxBanner;

  /**
   * A Barrier is a ConstraintLayout helper, not drawn content, but bind still requires it to exist
   * under the root.
   */
  @NonNull
  public final Barrier inboxBarrier;

  @NonNull
  public final TextView inboxContent;

  /**
   * This field is typed as a plain ImageView, unlike the RoundImageView with the same field name
   * in the message base binding. Code shared between the two must not assume the rounded type.
   */
  @NonNull
  public final ImageView inboxIcon;

  @NonNull
  public final TextView inboxMore;

  @NonNull
  public final ImageView inboxQuoteEnd;

  @NonNull
  public final ImageView inboxQuoteStart;

  @NonNull
  public final TextView inboxReferContent;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one shows or hides those views together. The referenced ids are set in the layout.
   */
  @NonNull
  public final Group inboxReferGroup;

  @NonNull
  public final TextView inboxTime;

  private ExpItemInboxMessageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView inboxBanner, @NonNull Barrier inboxBarrier,
      @NonNull TextView inboxContent, @NonNull ImageView inboxIcon, @NonNull TextView inboxMore,
      @NonNull ImageView inboxQuoteEnd, @NonNull ImageView inboxQuoteStart,
      @NonNull TextView inboxReferContent, @NonNull Group inboxReferGroup,
      @NonNull TextView inboxTime) {
    this.root = rootView;
    this.inboxBanner = inboxBanner;
    this.inboxBarrier = inboxBarrier;
    this.inboxContent = inboxContent;
    this.inboxIcon = inboxIcon;
    this.inboxMore = inboxMore;
    this.inboxQuoteEnd = inboxQuoteEnd;
    this.inboxQuoteStart = inboxQuoteStart;
    this.inboxReferContent = inboxReferContent;
    this.inboxReferGroup = inboxReferGroup;
    this.inboxTime = inboxTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, so bind starts from the
    // message item itself and not from parent.
    View root = inflater.inflate(R.layout.exp_item_inbox_message_info, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxMessageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow the field order, so a missing banner is reported before any later view is
    // checked.
    missingId: {
      id = R.id.inbox_banner;
      RoundImageView inboxBanner = ViewBindings.findChildViewById(rootView, id);
      if (inboxBanner == null) {
        break missingId;
      }

      id = R.id.inbox_barrier;
      Barrier inboxBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inboxBarrier == null) {
        break missingId;
      }

      id = R.id.inbox_content;
      TextView inboxContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxContent == null) {
        break missingId;
      }

      id = R.id.inbox_icon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      id = R.id.inbox_more;
      TextView inboxMore = ViewBindings.findChildViewById(rootView, id);
      if (inboxMore == null) {
        break missingId;
      }

      id = R.id.inbox_quote_end;
      ImageView inboxQuoteEnd = ViewBindings.findChildViewById(rootView, id);
      if (inboxQuoteEnd == null) {
        break missingId;
      }

      id = R.id.inbox_quote_start;
      ImageView inboxQuoteStart = ViewBindings.findChildViewById(rootView, id);
      if (inboxQuoteStart == null) {
        break missingId;
      }

      id = R.id.inbox_refer_content;
      TextView inboxReferContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxReferContent == null) {
        break missingId;
      }

      id = R.id.inbox_refer_group;
      Group inboxReferGroup = ViewBindings.findChildViewById(rootView, id);
      if (inboxReferGroup == null) {
        break missingId;
      }

      id = R.id.inbox_time;
      TextView inboxTime = ViewBindings.findChildViewById(rootView, id);
      if (inboxTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, matching the type
      // returned by getRoot.
      return new ExpItemInboxMessageInfoBinding((ConstraintLayout) rootView, inboxBanner,
          inboxBarrier, inboxContent, inboxIcon, inboxMore, inboxQuoteEnd, inboxQuoteStart,
          inboxReferContent, inboxReferGroup, inboxTime);
    }
    // id is the first id in lookup order whose view was null. For example, if only
    // inbox_refer_group were missing, the message would name that id after the first eight lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
