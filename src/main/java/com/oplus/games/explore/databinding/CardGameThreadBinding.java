/*
 * Gives typed access to the views of the card_game_thread layout, whose root is a plain
 * ConstraintLayout. inflate creates the tree and calls bind. bind looks up eleven children by id
 * in a set order and either throws for the first that is missing or passes them all to the private
 * constructor. The binding holds final references only, so callers read and update views through
 * its fields after binding.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.views.OPPraiseView;

public final class CardGameThreadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that inflate adds to a parent when attaching is requested.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final ConstraintLayout imageGroup;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final LinearLayout praiseGroup;

  @NonNull
  public final TextView replyGreatCount;

  @NonNull
  public final OPPraiseView replyPraise;

  @NonNull
  public final RoundImageView singleImage;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Private and called only from bind, so every field refers to a view found beneath the same
   * root.
   */
  private CardGameThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull ConstraintLayout imageGroup,
      @NonNull RoundImageView userAvatar, @NonNull LinearLayout praiseGroup,
      @NonNull TextView replyGreatCount, @NonNull OPPraiseView replyPraise,
      @NonNull RoundImageView singleImage, @NonNull TextView comment, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.imageGroup = imageGroup;
    this.userAvatar = userAvatar;
    this.praiseGroup = praiseGroup;
    this.replyGreatCount = replyGreatCount;
    this.replyPraise = replyPraise;
    this.singleImage = singleImage;
    this.comment = comment;
    this.time = time;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the caller receives a detached root to add somewhere
   * itself.
   */
  @NonNull
  public static CardGameThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGameThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching waits for the explicit
    // addView below. Calling with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.card_game_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all eleven ids beneath it, whether freshly inflated or
   * reused. The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static CardGameThreadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // Each failed lookup jumps past the return, leaving id on the view just searched. If tv_time
    // and tv_title are both absent, tv_time is reported because it is searched first.
    missingId: {
      id = R.id.badge_layout;
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.img_group;
      ConstraintLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.praise_group;
      LinearLayout praiseGroup = ViewBindings.findChildViewById(rootView, id);
      if (praiseGroup == null) {
        break missingId;
      }

      id = R.id.reply_great_num;
      TextView replyGreatCount = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatCount == null) {
        break missingId;
      }

      id = R.id.reply_praise;
      OPPraiseView replyPraise = ViewBindings.findChildViewById(rootView, id);
      if (replyPraise == null) {
        break missingId;
      }

      id = R.id.single_img;
      RoundImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new CardGameThreadBinding((ConstraintLayout) rootView, badgeLayout, imageGroup,
          userAvatar, praiseGroup, replyGreatCount, replyPraise, singleImage, comment, time, title,
          userName);
    }
    // Converts the numeric id to its package:id/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
