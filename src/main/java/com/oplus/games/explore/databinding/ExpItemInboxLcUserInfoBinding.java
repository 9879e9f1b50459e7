/*
 * Gives typed access to the five child views of the exp_item_inbox_lc_user_info layout and to its
 * ConstraintLayout root. Both inflate overloads inflate that layout and hand the result to bind.
 * bind looks up each child by id and then either builds the binding with all of them or throws.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * views found at bind time.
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

import com.garberex.appcompat.cardView.COUIShadowCardView;
import com.oplus.common.view.MirrorTextView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;

public final class ExpItemInboxLcUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BadgeItemLayout badgeUserInfoLayout;

  @NonNull
  public final COUIShadowCardView inboxCardLcUserInfo;

  @NonNull
  public final RoundImageView inboxUserInfoIcon;

  @NonNull
  public final MirrorTextView inboxUserInfoName;

  @NonNull
  public final MirrorTextView inboxUserInfoSynopsis;

  private ExpItemInboxLcUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeUserInfoLayout,
      @NonNull COUIShadowCardView inboxCardLcUserInfo, @NonNull RoundImageView inboxUserInfoIcon,
      @NonNull MirrorTextView inboxUserInfoName, @NonNull MirrorTextView inboxUserInfoSynopsis) {
    this.root = rootView;
    this.badgeUserInfoLayout = badgeUserInfoLayout;
    this.inboxCardLcUserInfo = inboxCardLcUserInfo;
    this.inboxUserInfoIcon = inboxUserInfoIcon;
    this.inboxUserInfoName = inboxUserInfoName;
    this.inboxUserInfoSynopsis = inboxUserInfoSynopsis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpItemInboxLcUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemInboxLcUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.exp_item_inbox_lc_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemInboxLcUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in field order. The first one to return null leaves the block, and later
    // views are not searched.
    missingId: {
      id = R.id.badge_user_info_layout;
      BadgeItemLayout badgeUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.inbox_card_lc_user_info;
      COUIShadowCardView inboxCardLcUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (inboxCardLcUserInfo == null) {
        break missingId;
      }

      id = R.id.inbox_user_info_icon;
      RoundImageView inboxUserInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxUserInfoIcon == null) {
        break missingId;
      }

      id = R.id.inbox_user_info_name;
      MirrorTextView inboxUserInfoName = ViewBindings.findChildViewById(rootView, id);
      if (inboxUserInfoName == null) {
        break missingId;
      }

      id = R.id.inbox_user_info_synopsis;
      MirrorTextView inboxUserInfoSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (inboxUserInfoSynopsis == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; if it is not, a
      // ClassCastException is thrown here even though every lookup succeeded.
      return new ExpItemInboxLcUserInfoBinding((ConstraintLayout) rootView, badgeUserInfoLayout,
          inboxCardLcUserInfo, inboxUserInfoIcon, inboxUserInfoName, inboxUserInfoSynopsis);
    }
    // For example, if the badge layout and the card were found but the icon was not, this resolves
    // R.id.inbox_user_info_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
