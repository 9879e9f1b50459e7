/*
 * Binds one row of the exp_botton_dialog_row_choose_item layout: a check box and a name text
 * inside a LinearLayout. bind finds the two child views by ID and reuses the root itself as the
 * content layout. The root is stored twice, once privately for getRoot and once as the public
 * contentLayout field.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpBottonDialogRowChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * Refers to the same LinearLayout object that getRoot returns, since bind passes the root for
   * both constructor arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView itemNameText;

  private ExpBottonDialogRowChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox expDialogCbItemSelect, @NonNull LinearLayout expDialogLlContent,
      @NonNull TextView expDialogTvItemName) {
    this.rootLayout = rootView;
    this.selectCheckBox = expDialogCbItemSelect;
    this.contentLayout = expDialogLlContent;
    this.itemNameText = expDialogTvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExpBottonDialogRowChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBottonDialogRowChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below by addView when requested.
    View root = inflater.inflate(R.layout.exp_botton_dialog_row_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBottonDialogRowChooseItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The check box is checked first, so if both child IDs are missing the message names
      // exp_dialog_cb_item_select.
      id = R.id.exp_dialog_cb_item_select;
      CheckBox expDialogCbItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (expDialogCbItemSelect == null) {
        break missingId;
      }

      // The content layout is the root view itself, so it is taken by a cast rather than searched
      // for. findChildViewById only searches below the root and could not return the root. A root
      // that is not a LinearLayout throws ClassCastException here, before the name lookup runs.
      LinearLayout expDialogLlContent = (LinearLayout) rootView;

      id = R.id.exp_dialog_tv_item_name;
      TextView expDialogTvItemName = ViewBindings.findChildViewById(rootView, id);
      if (expDialogTvItemName == null) {
        break missingId;
      }

      return new ExpBottonDialogRowChooseItemBinding((LinearLayout) rootView, expDialogCbItemSelect,
          expDialogLlContent, expDialogTvItemName);
    }
    // id still holds whichever of the two child IDs broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
