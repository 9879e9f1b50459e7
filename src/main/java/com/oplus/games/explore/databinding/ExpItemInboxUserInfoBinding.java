/*
 * Gives typed access to a user-info header in the inbox: badge layout, avatar and two mirror text
 * views under a ConstraintLayout root. inflate creates the tree and passes it to bind, which finds
 * all four children and returns them together or throws NullPointerException for the first missing
 * ID. Because badge_user_info_layout sorts before the inbox IDs, its absence is reported before
 * any other.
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

import com.oplus.common.view.MirrorTextView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;

/**
 * Binding for R.layout.exp_item_inbox_user_info. badgeLayout comes from the ID
 * badge_user_info_layout, the only ID in this layout without the "inbox_" prefix.
 */
public final class ExpItemInboxUserInfoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final RoundImageView userInfoIcon;

  @NonNull
  public final MirrorTextView userInfoName;

  @NonNull
  public final MirrorTextView userInfoSynopsis;

  private ExpItemInboxUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeUserInfoLayout, @NonNull RoundImageView inboxUserInfoIcon,
      @NonNull MirrorTextView inboxUserInfoName,
      @NonNull MirrorTextView inboxUserInfoSynopsis) {
    this.root = rootView;
    this.badgeLayout = badgeUserInfoLayout;
    this.userInfoIcon = inboxUserInfoIcon;
    this.userInfoName = inboxUserInfoName;
    this.userInfoSynopsis = inboxUserInfoSynopsis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.exp_item_inbox_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxUserInfoBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last looked-up view, reported when that view is missing.
    int id;
    // Each null lookup breaks to the throw with id naming that view. For instance, if only
    // inbox_user_info_synopsis is missing, the first three lookups succeed and the message names
    // inbox_user_info_synopsis.
    missingId: {
      id = R.id.badge_user_info_layout;
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.inbox_user_info_icon;
      RoundImageView userInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIcon == null) {
        break missingId;
      }

      id = R.id.inbox_user_info_name;
      MirrorTextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.inbox_user_info_synopsis;
      MirrorTextView userInfoSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSynopsis == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ExpItemInboxUserInfoBinding((ConstraintLayout) rootView, badgeLayout, userInfoIcon,
          userInfoName, userInfoSynopsis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
