/*
 * Wraps an inflated dialog title layout so callers reach its title text, icon, spacer and two
 * LinearLayouts through typed final fields. Both inflate overloads create the view and pass it to
 * bind. bind can also wrap a view inflated elsewhere; it looks up each required child and fails at
 * once if one is missing. The root also serves as parentPanel, so those two fields hold the same
 * object.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.core.R;

public final class OpAbcAlertDialogTitleMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space titleDivider;

  @NonNull
  public final LinearLayout titleTemplate;

  @NonNull
  public final LinearLayout parentPanel;

  private OpAbcAlertDialogTitleMaterialBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView alertTitle, @NonNull ImageView icon, @NonNull Space titleDivider,
      @NonNull LinearLayout titleTemplate, @NonNull LinearLayout parentPanel) {
    this.rootLayout = rootLayout;
    this.alertTitle = alertTitle;
    this.icon = icon;
    this.titleDivider = titleDivider;
    this.titleTemplate = titleTemplate;
    this.parentPanel = parentPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpAbcAlertDialogTitleMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpAbcAlertDialogTitleMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. Attaching is done
    // below, and a true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.op_abc_alert_dialog_title_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpAbcAlertDialogTitleMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id; when
    // several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The icon uses the platform id from android.R, not this module's R.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleDividerNoCustom;
      Space titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_template;
      LinearLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      // No lookup here: the panel is the root itself, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout parentPanel = (LinearLayout) rootView;

      return new OpAbcAlertDialogTitleMaterialBinding((LinearLayout) rootView, alertTitle, icon,
          titleDivider, titleTemplate, parentPanel);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
