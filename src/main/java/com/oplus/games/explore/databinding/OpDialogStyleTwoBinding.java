/*
 * Binds the op_dialog_style_two layout: a RelativeLayout root with four TextViews for cancel,
 * content, OK and title, held in final public fields. inflate inflates the layout and then calls
 * bind. bind walks the children in a fixed order and builds the object only when all four are
 * present; otherwise it throws, naming the first id it could not find. Unlike the style-one
 * binding, there is no divider view field here.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class OpDialogStyleTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogOK;

  @NonNull
  public final TextView dialogTitle;

  private OpDialogStyleTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogContent, @NonNull TextView dialogOK,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogOK = dialogOK;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpDialogStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpDialogStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView, which adds the root as the
    // parent's last child; attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.op_dialog_style_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpDialogStyleTwoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the root's descendants by id and returns null when the id is absent;
      // id is overwritten before every lookup so that the thrown message names whichever one
      // failed.
      id = R.id.dialogCancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogOK;
      TextView dialogOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogOK == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose top element is a
      // RelativeLayout.
      return new OpDialogStyleTwoBinding((RelativeLayout) rootView, dialogCancel, dialogContent,
          dialogOK, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
