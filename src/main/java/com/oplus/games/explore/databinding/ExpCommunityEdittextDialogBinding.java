/*
 * Binds the five child views of the exp_community_edittext_dialog layout, whose root is a
 * ConstraintLayout, to public final fields. The inflate overloads pass the inflated tree to bind.
 * bind finds the cancel, OK, subtitle and title TextViews and then the EditText, in that order,
 * and builds the object only when all are present. A missing view instead raises
 * NullPointerException carrying that view's resource name.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpCommunityEdittextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * dialogCancel, dialogOK, dialogSubTitle and dialogTitle map to cancelButton, okButton,
   * subtitleText and titleText, and etContent maps to contentEdit.
   */
  private ExpCommunityEdittextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOK,
      @NonNull TextView dialogSubTitle, @NonNull TextView dialogTitle,
      @NonNull EditText etContent) {
    this.rootView = rootView;
    this.cancelButton = dialogCancel;
    this.contentEdit = etContent;
    this.okButton = dialogOK;
    this.subtitleText = dialogSubTitle;
    this.titleText = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCommunityEdittextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCommunityEdittextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_community_edittext_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCommunityEdittextDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    missingId: {
      id = R.id.dialogCancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogOK;
      TextView dialogOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogOK == null) {
        break missingId;
      }

      // The id name mixes case, R.id.dialog_sub_Title, so it must be written exactly as here to
      // resolve.
      id = R.id.dialog_sub_Title;
      TextView dialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so they must stay in constructor order; a swap would
      // compile and bind the wrong view to a field.
      return new ExpCommunityEdittextDialogBinding((ConstraintLayout) rootView, dialogCancel,
          dialogOK, dialogSubTitle, dialogTitle, etContent);
    }
    // getResourceName turns the stored id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
