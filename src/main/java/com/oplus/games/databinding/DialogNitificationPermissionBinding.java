/*
 * Binds dialog_nitification_permission, whose root must be a LinearLayout, to typed fields for a
 * close ImageView, an OK COUIButton and two TextViews. inflate builds the tree and bind resolves
 * the four children in this order: close, OK, message, title. Only when all four are found does
 * bind create the holder. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.games.forum.R;

public final class DialogNitificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final COUIButton okButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind with all four children present.
   */
  private DialogNitificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull COUIButton okButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNitificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNitificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; addView attaches afterwards when asked, so the returned
    // root is always the dialog's own layout.
    View root = inflater.inflate(R.layout.dialog_nitification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNitificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ok;
      COUIButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The lookup uses tv_dialog_messgae exactly as written, so the layout must declare that same
      // id for bind to succeed.
      id = R.id.tv_dialog_messgae;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only after all
      // four children were found.
      return new DialogNitificationPermissionBinding((LinearLayout) rootView, closeButton, okButton,
          messageText, titleText);
    }
    // id holds the lookup that broke out of the block, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
