/*
 * Holds the eight child views of the exp_item_inbox_notice layout under its ConstraintLayout root.
 * Four fields use inbox_interact ids, the same ids bound by the interact item binding, and four
 * use inbox_notice ids. Each binding resolves ids only beneath its own root, so the shared names
 * never cross between items. Instances come only from bind, reached directly or through the
 * inflate overloads, and bind throws instead of returning a binding with a missing view.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.MirrorTextView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpItemInboxNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This field has the same name and id as the interact item binding's field, but it refers only
   * to the view inside this notice layout.
   */
  @NonNull
  public final MirrorTextView inboxInteractContent;

  @NonNull
  public final MirrorTextView inboxInteractMsgScheme;

  @NonNull
  public final MirrorTextView inboxInteractQuoteContent;

  @NonNull
  public final MirrorTextView inboxInteractTime;

  @NonNull
  public final Barrier inboxNoticeBarrier;

  @NonNull
  public final MirrorTextView inboxNoticeContent;

  @NonNull
  public final RoundImageView inboxNoticeIcon;

  @NonNull
  public final RoundImageView inboxNoticeRedDot;

  /**
   * The parameter order must match the argument order in bind. Several parameters share the
   * MirrorTextView type, so swapped arguments would still compile.
   */
  private ExpItemInboxNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorTextView inboxInteractContent,
      @NonNull MirrorTextView inboxInteractMsgScheme,
      @NonNull MirrorTextView inboxInteractQuoteContent,
      @NonNull MirrorTextView inboxInteractTime, @NonNull Barrier inboxNoticeBarrier,
      @NonNull MirrorTextView inboxNoticeContent, @NonNull RoundImageView inboxNoticeIcon,
      @NonNull RoundImageView inboxNoticeRedDot) {
    this.root = rootView;
    this.inboxInteractContent = inboxInteractContent;
    this.inboxInteractMsgScheme = inboxInteractMsgScheme;
    this.inboxInteractQuoteContent = inboxInteractQuoteContent;
    this.inboxInteractTime = inboxInteractTime;
    this.inboxNoticeBarrier = inboxNoticeBarrier;
    this.inboxNoticeContent = inboxNoticeContent;
    this.inboxNoticeIcon = inboxNoticeIcon;
    this.inboxNoticeRedDot = inboxNoticeRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the notice layout's root, and bind needs that
    // view to search from.
    View root = inflater.inflate(R.layout.exp_item_inbox_notice, parent, false);
    if (attachToParent) {
      // This needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The four inbox_interact lookups run before the notice ones. If both kinds are missing, the
    // error names an inbox_interact id.
    missingId: {
      id = R.id.inbox_interact_content;
      MirrorTextView inboxInteractContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractContent == null) {
        break missingId;
      }

      id = R.id.inbox_interact_msg_scheme;
      MirrorTextView inboxInteractMsgScheme = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractMsgScheme == null) {
        break missingId;
      }

      id = R.id.inbox_interact_quote_content;
      MirrorTextView inboxInteractQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractQuoteContent == null) {
        break missingId;
      }

      id = R.id.inbox_interact_time;
      MirrorTextView inboxInteractTime = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractTime == null) {
        break missingId;
      }

      // The Barrier is a layout helper, yet it is required like the visible views, so a layout
      // without it fails here.
      id = R.id.inbox_notice_barrier;
      Barrier inboxNoticeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inboxNoticeBarrier == null) {
        break missingId;
      }

      id = R.id.inbox_notice_content;
      MirrorTextView inboxNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxNoticeContent == null) {
        break missingId;
      }

      id = R.id.inbox_notice_icon;
      RoundImageView inboxNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxNoticeIcon == null) {
        break missingId;
      }

      id = R.id.inbox_notice_red_dot;
      RoundImageView inboxNoticeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (inboxNoticeRedDot == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups return non-null views. The cast then
      // requires the root element to be a ConstraintLayout.
      return new ExpItemInboxNoticeBinding((ConstraintLayout) rootView, inboxInteractContent,
          inboxInteractMsgScheme, inboxInteractQuoteContent, inboxInteractTime, inboxNoticeBarrier,
          inboxNoticeContent, inboxNoticeIcon, inboxNoticeRedDot);
    }
    // For example, if inbox_notice_icon alone were absent, id would hold R.id.inbox_notice_icon
    // here, and its resource name would be appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
