/*
 * Binds a LinearLayout-rooted layout that contains four LinearLayout children, and keeps each one
 * as a public final field. inflate loads exp_community_popup_window_more and passes the root to
 * bind. bind checks delete, pin, pin-disabled and unpin in that order, stops at the first one that
 * is absent, and throws a NullPointerException carrying its resource name.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpCommunityPopupWindowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in bind from the view tree passed there. These fields are never looked up again, so
   * they stay tied to that tree.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnPin;

  @NonNull
  public final LinearLayout btnPinDisabled;

  @NonNull
  public final LinearLayout btnUnpin;

  private ExpCommunityPopupWindowMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnPin,
      @NonNull LinearLayout btnPinDisabled, @NonNull LinearLayout btnUnpin) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPin = btnPin;
    this.btnPinDisabled = btnPinDisabled;
    this.btnUnpin = btnUnpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCommunityPopupWindowMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // If btn_pin and btn_unpin were both missing, id would still hold btn_pin's value when the
    // block is left, so btn_pin is the name in the exception.
    missingId: {
      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_pin;
      LinearLayout btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      id = R.id.btn_pin_disabled;
      LinearLayout btnPinDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnPinDisabled == null) {
        break missingId;
      }

      id = R.id.btn_unpin;
      LinearLayout btnUnpin = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpin == null) {
        break missingId;
      }

      return new ExpCommunityPopupWindowMoreBinding((LinearLayout) rootView, btnDelete, btnPin,
          btnPinDisabled, btnUnpin);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpCommunityPopupWindowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   * With the one-argument inflate, the root is left detached.
   */
  @NonNull
  public static ExpCommunityPopupWindowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_community_popup_window_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
