/*
 * Binds the dialog button bar from op_abc_alert_dialog_button_bar_material, a LinearLayout holding
 * three buttons and a spacer. bind maps the framework IDs button1, button2 and button3 to the
 * positive, negative and neutral fields, and takes buttonPanel from the root itself. It throws a
 * NullPointerException naming the first required ID not found.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.core.R;

public final class OpAbcAlertDialogButtonBarMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  /**
   * Same object as the root: it is the cast rootView, not a looked-up child.
   */
  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final Space spacer;

  private OpAbcAlertDialogButtonBarMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull Button positiveButton, @NonNull Button negativeButton, @NonNull Button neutralButton,
      @NonNull LinearLayout buttonPanel, @NonNull Space spacer) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.buttonPanel = buttonPanel;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpAbcAlertDialogButtonBarMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpAbcAlertDialogButtonBarMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.op_abc_alert_dialog_button_bar_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpAbcAlertDialogButtonBarMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs come from android.R rather than this module's R, so the layout must declare the
      // buttons with the framework IDs.
      id = android.R.id.button1;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = android.R.id.button2;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = android.R.id.button3;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      // The panel is the root itself, so no lookup or null check applies. A root of another type
      // fails at this cast.
      LinearLayout buttonPanel = (LinearLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new OpAbcAlertDialogButtonBarMaterialBinding((LinearLayout) rootView, positiveButton,
          negativeButton, neutralButton, buttonPanel, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
