/*
 * Binds op_about_activity to typed fields for ten child views under a COUIPercentWidthFrameLayout
 * root. inflate produces the view tree and passes it to bind, which resolves the children by id in
 * declaration order and builds the holder only when all are present; otherwise it throws, naming
 * the first missing id. Callers reach the root through getRoot and the children through the public
 * final fields.
 */
package com.oplus.games.mygames.databinding;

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

import com.garberex.appcompat.grid.COUIPercentWidthFrameLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.mygames.R;

public final class OpAboutActivityBinding implements ViewBinding {
  @NonNull
  private final COUIPercentWidthFrameLayout rootView;

  @NonNull
  public final LinearLayout aboutButtonPanel;

  @NonNull
  public final RoundImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appRightReserved;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * A child found by id, separate from the frame layout held in rootView.
   */
  @NonNull
  public final RelativeLayout layoutAboutRoot;

  private OpAboutActivityBinding(@NonNull COUIPercentWidthFrameLayout rootView,
      @NonNull LinearLayout aboutButtonPanel, @NonNull RoundImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appRightReserved, @NonNull TextView appVersion,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout layoutAboutRoot) {
    this.rootView = rootView;
    this.aboutButtonPanel = aboutButtonPanel;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appRightReserved = appRightReserved;
    this.appVersion = appVersion;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonLayout = buttonLayout;
    this.layoutAboutRoot = layoutAboutRoot;
  }

  @Override
  @NonNull
  public COUIPercentWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind receives the layout's own root; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.op_about_activity, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpAboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves the missing id in place for the
    // message; lookups after the first missing view are skipped.
    missingId: {
      id = R.id.about_button_panel;
      // Searches only the root's descendants and returns null when no view has the id.
      LinearLayout aboutButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonPanel == null) {
        break missingId;
      }

      id = R.id.app_icon;
      RoundImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_right_reserved;
      TextView appRightReserved = ViewBindings.findChildViewById(rootView, id);
      if (appRightReserved == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The three buttons use the platform ids android.R.id.button1 to button3 rather than app
      // ids, so a missing one shows up in the message under the android package prefix.
      id = android.R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = android.R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = android.R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.layout_about_root;
      RelativeLayout layoutAboutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutRoot == null) {
        break missingId;
      }

      // The cast to COUIPercentWidthFrameLayout runs last, after all ten lookups, so a missing
      // child is reported before a wrong root type.
      return new OpAboutActivityBinding((COUIPercentWidthFrameLayout) rootView, aboutButtonPanel,
          appIcon, appName, appRightReserved, appVersion, button1, button2, button3, buttonLayout,
          layoutAboutRoot);
    }
    // getResourceName converts the id into its readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
