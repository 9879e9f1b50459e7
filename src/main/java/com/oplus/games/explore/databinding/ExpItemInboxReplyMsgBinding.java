/*
 * Holds the seven views of one exp_item_inbox_reply_msg row under a ConstraintLayout root: icon,
 * red dot, a plain divider View and four mirror text views. inflate builds the tree and hands the
 * root to bind, either detached or added to a caller-supplied parent. bind finds each child in
 * alphabetical ID order and constructs the binding only when none is missing. The first absent ID
 * becomes the message of a NullPointerException, so a broken layout fails at bind time rather than
 * at first use.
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
 * Binding for R.layout.exp_item_inbox_reply_msg, with seven required views. Field
 * names drop the "inbox_" prefix of their IDs.
 */
public final class ExpItemInboxReplyMsgBinding implements ViewBinding {
  /**
   * Exposed via getRoot and never reassigned, like every other field here.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MirrorTextView replyContent;

  @NonNull
  public final RoundImageView replyIcon;

  /**
   * Typed as plain View, so a widget of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View replyLine;

  @NonNull
  public final MirrorTextView replyNameSidebar;

  @NonNull
  public final MirrorTextView replyQuoteContent;

  @NonNull
  public final COUIHintRedDot replyRedDot;

  @NonNull
  public final MirrorTextView replyTime;

  private ExpItemInboxReplyMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorTextView inboxReplyContent, @NonNull RoundImageView inboxReplyIcon,
      @NonNull View inboxReplyLine, @NonNull MirrorTextView inboxReplyNameSidebar,
      @NonNull MirrorTextView inboxReplyQuoteContent, @NonNull COUIHintRedDot inboxReplyRedDot,
      @NonNull MirrorTextView inboxReplyTime) {
    this.root = rootView;
    this.replyContent = inboxReplyContent;
    this.replyIcon = inboxReplyIcon;
    this.replyLine = inboxReplyLine;
    this.replyNameSidebar = inboxReplyNameSidebar;
    this.replyQuoteContent = inboxReplyQuoteContent;
    this.replyRedDot = inboxReplyRedDot;
    this.replyTime = inboxReplyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxReplyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root gets no parent-derived layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxReplyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, the view bind needs, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.exp_item_inbox_reply_msg, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxReplyMsgBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last looked-up view, reported when that view is missing.
    int id;
    // Reaching the end of this block means all seven views resolved. Any null breaks out early
    // with id left at the failing lookup, so if inbox_reply_line and inbox_reply_time are both
    // missing, only inbox_reply_line is reported.
    missingId: {
      id = R.id.inbox_reply_content;
      MirrorTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.inbox_reply_icon;
      RoundImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.inbox_reply_line;
      // Unlike the typed lookups, this one cannot fail on class; only a missing ID leaves it null.
      View replyLine = ViewBindings.findChildViewById(rootView, id);
      if (replyLine == null) {
        break missingId;
      }

      id = R.id.inbox_reply_name_sidebar;
      MirrorTextView replyNameSidebar = ViewBindings.findChildViewById(rootView, id);
      if (replyNameSidebar == null) {
        break missingId;
      }

      id = R.id.inbox_reply_quote_content;
      MirrorTextView replyQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (replyQuoteContent == null) {
        break missingId;
      }

      id = R.id.inbox_reply_red_dot;
      COUIHintRedDot replyRedDot = ViewBindings.findChildViewById(rootView, id);
      if (replyRedDot == null) {
        break missingId;
      }

      id = R.id.inbox_reply_time;
      MirrorTextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ExpItemInboxReplyMsgBinding((ConstraintLayout) rootView, replyContent, replyIcon,
          replyLine, replyNameSidebar, replyQuoteContent, replyRedDot, replyTime);
    }
    // Builds the error text from the resource name of whichever ID the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
