/*
 * Gives typed access to the views of the exp_item_publish_reply layout, whose root is a
 * ConstraintLayout holding twelve children: a badge row, avatar, name, time, content, option icon,
 * praise view and the great and tread groups with their counts. Both inflate overloads end in
 * bind, and callers with an already inflated view can call bind directly. bind looks up every
 * child by id, throws on the first one that is absent, and otherwise passes all references to the
 * private constructor, so an instance exists only when every view was found.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Holds only final references, set once in the constructor, so reading a field never repeats the
 * lookup done in bind.
 */
public final class ExpItemPublishReplyBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final RoundImageView replyAvatar;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final LinearLayout replyGreatGroup;

  @NonNull
  public final TextView replyGreatNum;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final ImageView replyOption;

  @NonNull
  public final OPPraiseView replyPraise;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final LinearLayout replyTreadGroup;

  @NonNull
  public final ImageView replyTreadImg;

  @NonNull
  public final TextView replyTreadNum;

  /**
   * Private, so bind is the only caller and each child argument has already passed its null check.
   */
  private ExpItemPublishReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull RoundImageView replyAvatar,
      @NonNull TextView replyContent, @NonNull LinearLayout replyGreatGroup,
      @NonNull TextView replyGreatNum, @NonNull TextView replyName, @NonNull ImageView replyOption,
      @NonNull OPPraiseView replyPraise, @NonNull TextView replyTime,
      @NonNull LinearLayout replyTreadGroup, @NonNull ImageView replyTreadImg,
      @NonNull TextView replyTreadNum) {
    this.root = rootView;
    this.badgeLayout = badgeLayout;
    this.replyAvatar = replyAvatar;
    this.replyContent = replyContent;
    this.replyGreatGroup = replyGreatGroup;
    this.replyGreatNum = replyGreatNum;
    this.replyName = replyName;
    this.replyOption = replyOption;
    this.replyPraise = replyPraise;
    this.replyTime = replyTime;
    this.replyTreadGroup = replyTreadGroup;
    this.replyTreadImg = replyTreadImg;
    this.replyTreadNum = replyTreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ExpItemPublishReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemPublishReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root; inflating with attach true would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.exp_item_publish_reply, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it; the view is
    // added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view inflated from this layout; lookups run in the order below, so when
   * several views are absent the exception names the earliest, badge_layout before reply_avatar
   * and so on.
   */
  @NonNull
  public static ExpItemPublishReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badge_layout;
      // findChildViewById searches below rootView and the result is cast to the declared type, so
      // a view with the right id but another class fails with ClassCastException rather than
      // reaching the null check.
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.reply_avatar;
      RoundImageView replyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (replyAvatar == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_great_group;
      LinearLayout replyGreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatGroup == null) {
        break missingId;
      }

      id = R.id.reply_great_num;
      TextView replyGreatNum = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatNum == null) {
        break missingId;
      }

      id = R.id.reply_name;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.reply_option;
      ImageView replyOption = ViewBindings.findChildViewById(rootView, id);
      if (replyOption == null) {
        break missingId;
      }

      id = R.id.reply_praise;
      OPPraiseView replyPraise = ViewBindings.findChildViewById(rootView, id);
      if (replyPraise == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.reply_tread_group;
      LinearLayout replyTreadGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadGroup == null) {
        break missingId;
      }

      id = R.id.reply_tread_img;
      ImageView replyTreadImg = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadImg == null) {
        break missingId;
      }

      id = R.id.reply_tread_num;
      TextView replyTreadNum = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadNum == null) {
        break missingId;
      }

      return new ExpItemPublishReplyBinding((ConstraintLayout) rootView, badgeLayout, replyAvatar,
          replyContent, replyGreatGroup, replyGreatNum, replyName, replyOption, replyPraise,
          replyTime, replyTreadGroup, replyTreadImg, replyTreadNum);
    }
    // Example: if badge_layout is found but reply_avatar is not, id still holds R.id.reply_avatar
    // here and the message ends with its resource name, of the form package:id/reply_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
