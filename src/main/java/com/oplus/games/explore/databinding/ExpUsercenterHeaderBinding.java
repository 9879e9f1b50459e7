/*
 * Binds the exp_usercenter_header layout into a ConstraintLayout root plus twenty-two typed child
 * views. inflate builds the tree from the resource, adds it to the parent when asked, and passes
 * the root to bind; bind can also be applied to a tree made elsewhere. bind finds each child by id
 * in a fixed order, stops at the first absent one and throws a NullPointerException with its
 * resource name, so a returned binding holds no null field. Paired ids such as img_uc_portrait and
 * img_uc_not_portrait, or layout_uc_info and layout_uc_not_info, are bound as separate fields.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.MirrorImageView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpUsercenterHeaderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as MirrorImageView, so a view of another class under img_head_back makes bind throw
   * ClassCastException at its assignment rather than the missing-id exception.
   */
  @NonNull
  public final MirrorImageView imgHeadBack;

  @NonNull
  public final ImageView imgHeadBg;

  @NonNull
  public final RoundImageView imgUcNotPortrait;

  @NonNull
  public final RoundImageView imgUcPortrait;

  @NonNull
  public final ImageView ivLeft;

  /**
   * ivRedDot is a RoundImageView, not a plain ImageView like ivLeft and ivRight, and bind assigns
   * it with that type.
   */
  @NonNull
  public final RoundImageView ivRedDot;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUcCopy;

  @NonNull
  public final ImageView ivUcEdit;

  @NonNull
  public final ConstraintLayout layoutMeHead;

  @NonNull
  public final ConstraintLayout layoutUcInfo;

  @NonNull
  public final ConstraintLayout layoutUcNotInfo;

  @NonNull
  public final ConstraintLayout layoutUcSynopsis;

  @NonNull
  public final RelativeLayout lyUcGameDuration;

  /**
   * The binding only locates this RecyclerView; nothing here sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvUcFunction;

  @NonNull
  public final TextView tvUcEdit;

  @NonNull
  public final TextView tvUcGameDuration;

  @NonNull
  public final TextView tvUcLogin;

  @NonNull
  public final TextView tvUcName;

  @NonNull
  public final TextView tvUcNotName;

  @NonNull
  public final TextView tvUcSynopsis;

  @NonNull
  public final TextView tvUcUid;

  /**
   * Private, so every instance comes from bind with all twenty-two views already found.
   */
  private ExpUsercenterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MirrorImageView imgHeadBack, @NonNull ImageView imgHeadBg,
      @NonNull RoundImageView imgUcNotPortrait, @NonNull RoundImageView imgUcPortrait,
      @NonNull ImageView ivLeft, @NonNull RoundImageView ivRedDot, @NonNull ImageView ivRight,
      @NonNull ImageView ivUcCopy, @NonNull ImageView ivUcEdit,
      @NonNull ConstraintLayout layoutMeHead, @NonNull ConstraintLayout layoutUcInfo,
      @NonNull ConstraintLayout layoutUcNotInfo, @NonNull ConstraintLayout layoutUcSynopsis,
      @NonNull RelativeLayout lyUcGameDuration, @NonNull RecyclerView rvUcFunction,
      @NonNull TextView tvUcEdit, @NonNull TextView tvUcGameDuration, @NonNull TextView tvUcLogin,
      @NonNull TextView tvUcName, @NonNull TextView tvUcNotName, @NonNull TextView tvUcSynopsis,
      @NonNull TextView tvUcUid) {
    this.root = rootView;
    this.imgHeadBack = imgHeadBack;
    this.imgHeadBg = imgHeadBg;
    this.imgUcNotPortrait = imgUcNotPortrait;
    this.imgUcPortrait = imgUcPortrait;
    this.ivLeft = ivLeft;
    this.ivRedDot = ivRedDot;
    this.ivRight = ivRight;
    this.ivUcCopy = ivUcCopy;
    this.ivUcEdit = ivUcEdit;
    this.layoutMeHead = layoutMeHead;
    this.layoutUcInfo = layoutUcInfo;
    this.layoutUcNotInfo = layoutUcNotInfo;
    this.layoutUcSynopsis = layoutUcSynopsis;
    this.lyUcGameDuration = lyUcGameDuration;
    this.rvUcFunction = rvUcFunction;
    this.tvUcEdit = tvUcEdit;
    this.tvUcGameDuration = tvUcGameDuration;
    this.tvUcLogin = tvUcLogin;
    this.tvUcName = tvUcName;
    this.tvUcNotName = tvUcNotName;
    this.tvUcSynopsis = tvUcSynopsis;
    this.tvUcUid = tvUcUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpUsercenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUsercenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens by hand below, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exp_usercenter_header, parent, false);
    if(attachToParent) {
      // Happens before bind, so a tree missing a required child is already in parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpUsercenterHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups search the descendants of rootView in field order. A view found under the right id
    // but of the wrong class fails with ClassCastException at its assignment, not with the
    // missing-id message.
    missingId: {
      id = R.id.img_head_back;
      MirrorImageView imgHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadBack == null) {
        break missingId;
      }

      id = R.id.img_head_bg;
      ImageView imgHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadBg == null) {
        break missingId;
      }

      id = R.id.img_uc_not_portrait;
      RoundImageView imgUcNotPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgUcNotPortrait == null) {
        break missingId;
      }

      id = R.id.img_uc_portrait;
      RoundImageView imgUcPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgUcPortrait == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      RoundImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_uc_copy;
      ImageView ivUcCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivUcCopy == null) {
        break missingId;
      }

      id = R.id.iv_uc_edit;
      ImageView ivUcEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivUcEdit == null) {
        break missingId;
      }

      id = R.id.layout_me_head;
      ConstraintLayout layoutMeHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeHead == null) {
        break missingId;
      }

      id = R.id.layout_uc_info;
      ConstraintLayout layoutUcInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcInfo == null) {
        break missingId;
      }

      id = R.id.layout_uc_not_info;
      ConstraintLayout layoutUcNotInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcNotInfo == null) {
        break missingId;
      }

      id = R.id.layout_uc_synopsis;
      ConstraintLayout layoutUcSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (layoutUcSynopsis == null) {
        break missingId;
      }

      id = R.id.ly_uc_game_duration;
      RelativeLayout lyUcGameDuration = ViewBindings.findChildViewById(rootView, id);
      if (lyUcGameDuration == null) {
        break missingId;
      }

      id = R.id.rv_uc_function;
      RecyclerView rvUcFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvUcFunction == null) {
        break missingId;
      }

      id = R.id.tv_uc_edit;
      TextView tvUcEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUcEdit == null) {
        break missingId;
      }

      id = R.id.tv_uc_game_duration;
      TextView tvUcGameDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUcGameDuration == null) {
        break missingId;
      }

      id = R.id.tv_uc_login;
      TextView tvUcLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUcLogin == null) {
        break missingId;
      }

      id = R.id.tv_uc_name;
      TextView tvUcName = ViewBindings.findChildViewById(rootView, id);
      if (tvUcName == null) {
        break missingId;
      }

      id = R.id.tv_uc_not_name;
      TextView tvUcNotName = ViewBindings.findChildViewById(rootView, id);
      if (tvUcNotName == null) {
        break missingId;
      }

      id = R.id.tv_uc_synopsis;
      TextView tvUcSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvUcSynopsis == null) {
        break missingId;
      }

      id = R.id.tv_uc_uid;
      TextView tvUcUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUcUid == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // every child lookup has succeeded.
      return new ExpUsercenterHeaderBinding((ConstraintLayout) rootView, imgHeadBack, imgHeadBg,
          imgUcNotPortrait, imgUcPortrait, ivLeft, ivRedDot, ivRight, ivUcCopy, ivUcEdit,
          layoutMeHead, layoutUcInfo, layoutUcNotInfo, layoutUcSynopsis, lyUcGameDuration,
          rvUcFunction, tvUcEdit, tvUcGameDuration, tvUcLogin, tvUcName, tvUcNotName, tvUcSynopsis,
          tvUcUid);
    }
    // Example: if only tv_uc_login is absent, the seventeen lookups before it succeed, the break
    // leaves id as R.id.tv_uc_login, and the four lookups after it never run. getResourceName then
    // gives a package:id/tv_uc_login style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
