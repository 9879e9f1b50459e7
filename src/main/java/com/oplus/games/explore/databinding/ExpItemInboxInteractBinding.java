/*
 * Binds the child views of the exp_item_inbox_interact layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and then pass
 * its root to bind, which is the only place an instance is built. bind looks up all nine children
 * before calling the private constructor, so a returned binding never holds a null field. If any
 * id has no matching view, bind throws a NullPointerException that names the first missing id and
 * returns no partial binding.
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
import com.oplus.games.usercenter.badge.BadgeItemLayout;

public final class ExpItemInboxInteractBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type narrows ViewBinding's
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BadgeItemLayout badgeInteractLayout;

  @NonNull
  public final Barrier inboxInteractBarrier;

  @NonNull
  public final MirrorTextView inboxInteractContent;

  @NonNull
  public final RoundImageView inboxInteractIcon;

  @NonNull
  public final MirrorTextView inboxInteractMsgScheme;

  @NonNull
  public final MirrorTextView inboxInteractName;

  @NonNull
  public final MirrorTextView inboxInteractQuoteContent;

  @NonNull
  public final RoundImageView inboxInteractRedDot;

  @NonNull
  public final MirrorTextView inboxInteractTime;

  /**
   * The constructor is private, so every instance goes through bind's null checks; the arguments
   * are stored as given.
   */
  private ExpItemInboxInteractBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeInteractLayout, @NonNull Barrier inboxInteractBarrier,
      @NonNull MirrorTextView inboxInteractContent, @NonNull RoundImageView inboxInteractIcon,
      @NonNull MirrorTextView inboxInteractMsgScheme, @NonNull MirrorTextView inboxInteractName,
      @NonNull MirrorTextView inboxInteractQuoteContent,
      @NonNull RoundImageView inboxInteractRedDot, @NonNull MirrorTextView inboxInteractTime) {
    this.root = rootView;
    this.badgeInteractLayout = badgeInteractLayout;
    this.inboxInteractBarrier = inboxInteractBarrier;
    this.inboxInteractContent = inboxInteractContent;
    this.inboxInteractIcon = inboxInteractIcon;
    this.inboxInteractMsgScheme = inboxInteractMsgScheme;
    this.inboxInteractName = inboxInteractName;
    this.inboxInteractQuoteContent = inboxInteractQuoteContent;
    this.inboxInteractRedDot = inboxInteractRedDot;
    this.inboxInteractTime = inboxInteractTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attaching is always
    // left to the addView below, so attachToParent alone decides whether the view joins parent.
    View root = inflater.inflate(R.layout.exp_item_inbox_interact, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxInteractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup can leave this labeled block with id still set to that lookup's id. For
    // example, if the badge layout is found but the barrier is not, id equals
    // R.id.inbox_interact_barrier on exit.
    missingId: {
      id = R.id.badge_interact_layout;
      // findChildViewById returns null when no view under rootView has the id. The generic result
      // is cast to the declared type on assignment, so a view of another class fails with
      // ClassCastException.
      BadgeItemLayout badgeInteractLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeInteractLayout == null) {
        break missingId;
      }

      id = R.id.inbox_interact_barrier;
      Barrier inboxInteractBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractBarrier == null) {
        break missingId;
      }

      id = R.id.inbox_interact_content;
      MirrorTextView inboxInteractContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractContent == null) {
        break missingId;
      }

      id = R.id.inbox_interact_icon;
      RoundImageView inboxInteractIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractIcon == null) {
        break missingId;
      }

      id = R.id.inbox_interact_msg_scheme;
      MirrorTextView inboxInteractMsgScheme = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractMsgScheme == null) {
        break missingId;
      }

      id = R.id.inbox_interact_name;
      MirrorTextView inboxInteractName = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractName == null) {
        break missingId;
      }

      id = R.id.inbox_interact_quote_content;
      MirrorTextView inboxInteractQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractQuoteContent == null) {
        break missingId;
      }

      id = R.id.inbox_interact_red_dot;
      RoundImageView inboxInteractRedDot = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractRedDot == null) {
        break missingId;
      }

      id = R.id.inbox_interact_time;
      MirrorTextView inboxInteractTime = ViewBindings.findChildViewById(rootView, id);
      if (inboxInteractTime == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The cast requires the inflated
      // root itself to be a ConstraintLayout.
      return new ExpItemInboxInteractBinding((ConstraintLayout) rootView, badgeInteractLayout,
          inboxInteractBarrier, inboxInteractContent, inboxInteractIcon, inboxInteractMsgScheme,
          inboxInteractName, inboxInteractQuoteContent, inboxInteractRedDot, inboxInteractTime);
    }
    // This runs only after a break, so id holds the first id in lookup order that had no view;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
