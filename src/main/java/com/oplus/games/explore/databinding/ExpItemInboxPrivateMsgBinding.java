/*
 * Gives typed access to the views of one exp_item_inbox_private_msg row: an icon, a red-dot hint
 * and three mirror text views under a ConstraintLayout root. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves the children one by one and either returns a
 * binding holding all five or throws NullPointerException naming the missing one.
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
 * Binding for R.layout.exp_item_inbox_private_msg. Each field drops the "inbox_"
 * prefix of its view ID, so inbox_private_red_dot becomes privateRedDot.
 */
public final class ExpItemInboxPrivateMsgBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns the view originally handed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MirrorTextView privateContent;

  @NonNull
  public final RoundImageView privateIcon;

  @NonNull
  public final MirrorTextView privateName;

  @NonNull
  public final COUIHintRedDot privateRedDot;

  @NonNull
  public final MirrorTextView privateTime;

  private ExpItemInboxPrivateMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorTextView inboxPrivateContent, @NonNull RoundImageView inboxPrivateIcon,
      @NonNull MirrorTextView inboxPrivateName, @NonNull COUIHintRedDot inboxPrivateRedDot,
      @NonNull MirrorTextView inboxPrivateTime) {
    this.root = rootView;
    this.privateContent = inboxPrivateContent;
    this.privateIcon = inboxPrivateIcon;
    this.privateName = inboxPrivateName;
    this.privateRedDot = inboxPrivateRedDot;
    this.privateTime = inboxPrivateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxPrivateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxPrivateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.exp_item_inbox_private_msg, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxPrivateMsgBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last looked-up view, reported when that view is missing.
    int id;
    // Five lookups in alphabetical ID order; each miss breaks to the throw with id still holding
    // the failed ID. Example: with inbox_private_name missing, content and icon succeed, id is
    // left at inbox_private_name, and that name appears in the message.
    missingId: {
      id = R.id.inbox_private_content;
      MirrorTextView privateContent = ViewBindings.findChildViewById(rootView, id);
      if (privateContent == null) {
        break missingId;
      }

      id = R.id.inbox_private_icon;
      RoundImageView privateIcon = ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = R.id.inbox_private_name;
      MirrorTextView privateName = ViewBindings.findChildViewById(rootView, id);
      if (privateName == null) {
        break missingId;
      }

      id = R.id.inbox_private_red_dot;
      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // here with ClassCastException rather than returning null.
      COUIHintRedDot privateRedDot = ViewBindings.findChildViewById(rootView, id);
      if (privateRedDot == null) {
        break missingId;
      }

      id = R.id.inbox_private_time;
      MirrorTextView privateTime = ViewBindings.findChildViewById(rootView, id);
      if (privateTime == null) {
        break missingId;
      }

      // The constructor gets only non-null views because every null case has already left the
      // block.
      return new ExpItemInboxPrivateMsgBinding((ConstraintLayout) rootView, privateContent,
          privateIcon, privateName, privateRedDot, privateTime);
    }
    // Converts the numeric ID into its package:id/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
