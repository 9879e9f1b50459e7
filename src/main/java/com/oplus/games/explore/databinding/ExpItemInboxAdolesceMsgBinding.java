/*
 * Binds the exp_item_inbox_adolesce_msg layout's four child views, a RoundImageView, a
 * COUIHintRedDot and two MirrorTextViews, to final fields. inflate builds the tree and calls bind.
 * bind resolves the IDs in order, and a missing one stops the lookup and raises
 * NullPointerException naming it. Once built, the binding only hands out these fixed view
 * references.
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

public final class ExpItemInboxAdolesceMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * icon is bound from inbox_adolesce_icon, redDot from inbox_adolesce_red_dot, sidebar from
   * inbox_adolesce_sidebar and time from inbox_adolesce_time.
   */
  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final COUIHintRedDot redDot;

  @NonNull
  public final MirrorTextView sidebar;

  @NonNull
  public final MirrorTextView time;

  /**
   * sidebar and time are both MirrorTextViews and are adjacent, so the call in bind must pass them
   * in this order; a swap would compile.
   */
  private ExpItemInboxAdolesceMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView inboxAdolesceIcon, @NonNull COUIHintRedDot inboxAdolesceRedDot,
      @NonNull MirrorTextView inboxAdolesceSidebar, @NonNull MirrorTextView inboxAdolesceTime) {
    this.rootView = rootView;
    this.icon = inboxAdolesceIcon;
    this.redDot = inboxAdolesceRedDot;
    this.sidebar = inboxAdolesceSidebar;
    this.time = inboxAdolesceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemInboxAdolesceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxAdolesceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent, and the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.exp_item_inbox_adolesce_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxAdolesceMsgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the failure message can name the missing view.
    int id;
    // If inbox_adolesce_red_dot is missing, id holds it when the break fires, so the message names
    // the red dot, and sidebar and time are never searched.
    missingId: {
      id = R.id.inbox_adolesce_icon;
      RoundImageView inboxAdolesceIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdolesceIcon == null) {
        break missingId;
      }

      id = R.id.inbox_adolesce_red_dot;
      COUIHintRedDot inboxAdolesceRedDot = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdolesceRedDot == null) {
        break missingId;
      }

      id = R.id.inbox_adolesce_sidebar;
      MirrorTextView inboxAdolesceSidebar = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdolesceSidebar == null) {
        break missingId;
      }

      id = R.id.inbox_adolesce_time;
      MirrorTextView inboxAdolesceTime = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdolesceTime == null) {
        break missingId;
      }

      // Building the binding needs the root to be a ConstraintLayout; the cast throws
      // ClassCastException otherwise.
      return new ExpItemInboxAdolesceMsgBinding((ConstraintLayout) rootView, inboxAdolesceIcon,
          inboxAdolesceRedDot, inboxAdolesceSidebar, inboxAdolesceTime);
    }
    // The message carries the package:id/entry name, such as one ending in id/inbox_adolesce_time,
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
