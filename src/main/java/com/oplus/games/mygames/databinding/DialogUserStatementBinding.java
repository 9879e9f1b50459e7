/*
 * Binds the user statement dialog. It holds a LinearLayout root that is also exposed as
 * dialogRoot, an agree COUIButton, a cancel TextView, a title and a content TextView. bind checks
 * the four child ids in order and throws naming the first one absent, and the root cast sits
 * between the second and third lookups. Fields are renamed from the ids: agreeButton comes from
 * btn_user_agree, cancelButton from btn_user_cancle, dialogTitle from txt_statement_dialog_title
 * and userContent from txt_user_content.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.games.mygames.R;

public final class DialogUserStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton agreeButton;

  /**
   * Declared as TextView, so the view under btn_user_cancle only has to be a TextView.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView userContent;

  private DialogUserStatementBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnUserAgree, @NonNull TextView btnUserCancle,
      @NonNull LinearLayout llStatementDialogRoot, @NonNull TextView txtStatementDialogTitle,
      @NonNull TextView txtUserContent) {
    this.rootView = rootView;
    this.agreeButton = btnUserAgree;
    this.cancelButton = btnUserCancle;
    this.dialogRoot = llStatementDialogRoot;
    this.dialogTitle = txtStatementDialogTitle;
    this.userContent = txtUserContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_user_statement, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserStatementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_user_agree;
      COUIButton btnUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgree == null) {
        break missingId;
      }

      id = R.id.btn_user_cancle;
      TextView btnUserCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCancle == null) {
        break missingId;
      }

      // This cast comes after the two button lookups, so a wrong root type is only reported once
      // both buttons have been found.
      LinearLayout llStatementDialogRoot = (LinearLayout) rootView;

      id = R.id.txt_statement_dialog_title;
      TextView txtStatementDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStatementDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_content;
      TextView txtUserContent = ViewBindings.findChildViewById(rootView, id);
      if (txtUserContent == null) {
        break missingId;
      }

      return new DialogUserStatementBinding((LinearLayout) rootView, btnUserAgree, btnUserCancle,
          llStatementDialogRoot, txtStatementDialogTitle, txtUserContent);
    }
    // Reports the id from the failing lookup. For example, if only the content text is absent, the
    // message names txt_user_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
