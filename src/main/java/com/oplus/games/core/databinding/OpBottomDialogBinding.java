/*
 * Gives typed access to a bottom dialog layout's confirm button and its cancel, content and title
 * text views, all under a RelativeLayout root. inflate creates the layout and delegates to bind.
 * bind resolves all four children by id and returns an immutable holder, or throws if any of them
 * is absent.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.games.core.R;

public final class OpBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final COUIButton okButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private OpBottomDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull COUIButton okButton,
      @NonNull TextView cancelText, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.op_bottom_dialog, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in inflate, so bind always receives the new root, never
      // the parent the inflater would return when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order btn_ok, tv_cancel, tv_content, tv_title; the first one that
      // returns null breaks out with id still set to it.
      id = R.id.btn_ok;
      COUIButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new OpBottomDialogBinding((RelativeLayout) rootView, okButton, cancelText, contentText,
          titleText);
    }
    // This is reached only through a break, so id always names a missing view, and the
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
