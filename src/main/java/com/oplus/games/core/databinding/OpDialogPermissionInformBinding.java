/*
 * Binds a permission dialog layout: cancel text, confirm button, title text and the LinearLayout
 * with id permission_info, all under a RelativeLayout root. Callers either inflate through this
 * class or pass an existing root to bind. In both cases bind resolves each child once and stores
 * it in a final field, so later access needs no view search.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.games.core.R;

public final class OpDialogPermissionInformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final COUIButton dialogOK;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout permissionInfo;

  private OpDialogPermissionInformBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView dialogCancel, @NonNull COUIButton dialogOK, @NonNull TextView dialogTitle,
      @NonNull LinearLayout permissionInfo) {
    this.rootLayout = rootLayout;
    this.dialogCancel = dialogCancel;
    this.dialogOK = dialogOK;
    this.dialogTitle = dialogTitle;
    this.permissionInfo = permissionInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpDialogPermissionInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpDialogPermissionInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without the inflater
    // returning the parent in place of the new root.
    View root = inflater.inflate(R.layout.op_dialog_permission_inform, parent, false);
    // A true attachToParent needs a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpDialogPermissionInformBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only failure path; every successful path returns
    // from inside it.
    missingId: {
      id = R.id.dialogCancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogOK;
      COUIButton dialogOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogOK == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // permission_info is looked up after the two buttons and the title, so it is reported as
      // missing only when those three were found.
      id = R.id.permission_info;
      LinearLayout permissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (permissionInfo == null) {
        break missingId;
      }

      return new OpDialogPermissionInformBinding((RelativeLayout) rootView, dialogCancel, dialogOK,
          dialogTitle, permissionInfo);
    }
    // Example: if only dialogOK were missing, the break at the second check leaves id as
    // R.id.dialogOK, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
