/*
 * Binds the useage_permit_dlg_layout layout, rooted at a NestedScrollView, to sixteen typed child
 * views: a COUIButton, two ConstraintLayout groups, five ImageViews and eight TextViews. Callers
 * either inflate through one of the two overloads or pass an existing root to bind, and both paths
 * end in bind. bind looks up every ID in a fixed sequence and calls the private constructor only
 * after all sixteen are found, so no public field of a built instance is null. Any missing ID
 * aborts the whole binding with a NullPointerException that names that ID.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.games.mygames.R;

public final class UseagePermitDlgLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as NestedScrollView, matching the cast made in
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final COUIButton btnEnable;

  @NonNull
  public final ConstraintLayout groupOne;

  @NonNull
  public final ConstraintLayout groupTwo;

  @NonNull
  public final ImageView imgBackStepOne;

  @NonNull
  public final ImageView imgIconStepOne;

  @NonNull
  public final ImageView imgIconStepTwo;

  @NonNull
  public final ImageView imgStepOne;

  @NonNull
  public final ImageView imgStepTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStepTwoPermit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDeny;

  @NonNull
  public final TextView tvTitleGuideTwo;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Private: only bind calls it, after every lookup has returned a non-null view.
   */
  private UseagePermitDlgLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull COUIButton btnEnable, @NonNull ConstraintLayout groupOne,
      @NonNull ConstraintLayout groupTwo, @NonNull ImageView imgBackStepOne,
      @NonNull ImageView imgIconStepOne, @NonNull ImageView imgIconStepTwo,
      @NonNull ImageView imgStepOne, @NonNull ImageView imgStepTwo, @NonNull TextView tvCancel,
      @NonNull TextView tvDesc, @NonNull TextView tvStepTwoPermit, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDeny, @NonNull TextView tvTitleGuideTwo,
      @NonNull TextView tvTitleOne, @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.imgBackStepOne = imgBackStepOne;
    this.imgIconStepOne = imgIconStepOne;
    this.imgIconStepTwo = imgIconStepTwo;
    this.imgStepOne = imgStepOne;
    this.imgStepTwo = imgStepTwo;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvStepTwoPermit = tvStepTwoPermit;
    this.tvTitle = tvTitle;
    this.tvTitleDeny = tvTitleDeny;
    this.tvTitleGuideTwo = tvTitleGuideTwo;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UseagePermitDlgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes are not turned into LayoutParams,
    // and the caller adds the view wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseagePermitDlgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the inflated root itself; with true
    // it would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.useage_permit_dlg_layout, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseagePermitDlgLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup exit straight to the error path, with id still
    // holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are missing only the first is
      // reported. For example, if tv_cancel and tv_title are both absent, the message names
      // tv_cancel.
      id = R.id.btn_enable;
      // findChildViewById is generic, so assigning its result to a COUIButton adds a runtime cast.
      // A view of another class under btn_enable therefore throws ClassCastException instead of
      // being reported as missing.
      COUIButton btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.group_one;
      ConstraintLayout groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      ConstraintLayout groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.img_back_step_one;
      ImageView imgBackStepOne = ViewBindings.findChildViewById(rootView, id);
      if (imgBackStepOne == null) {
        break missingId;
      }

      id = R.id.img_icon_step_one;
      ImageView imgIconStepOne = ViewBindings.findChildViewById(rootView, id);
      if (imgIconStepOne == null) {
        break missingId;
      }

      id = R.id.img_icon_step_two;
      ImageView imgIconStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconStepTwo == null) {
        break missingId;
      }

      id = R.id.img_step_one;
      ImageView imgStepOne = ViewBindings.findChildViewById(rootView, id);
      if (imgStepOne == null) {
        break missingId;
      }

      id = R.id.img_step_two;
      ImageView imgStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_two_permit;
      TextView tvStepTwoPermit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwoPermit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_deny;
      TextView tvTitleDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeny == null) {
        break missingId;
      }

      id = R.id.tv_title_guide_two;
      TextView tvTitleGuideTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGuideTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; a root that is not a NestedScrollView still
      // fails this cast with ClassCastException.
      return new UseagePermitDlgLayoutBinding((NestedScrollView) rootView, btnEnable, groupOne,
          groupTwo, imgBackStepOne, imgIconStepOne, imgIconStepTwo, imgStepOne, imgStepTwo, tvCancel,
          tvDesc, tvStepTwoPermit, tvTitle, tvTitleDeny, tvTitleGuideTwo, tvTitleOne, tvTitleTwo);
    }
    // getResourceName gives the full package:id/entry form, so the message ends in, for example,
    // id/group_two when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
