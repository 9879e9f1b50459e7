/*
 * Gives typed access to fragment_region_change, whose root must be a LinearLayout. It exposes
 * seven COUIButtons, a COUISwitch, a Spinner, a TextView, an inner LinearLayout and the root again
 * as contentLayout. inflate builds the tree and bind resolves eleven children by id, in
 * alphabetical order of the ids. bind constructs the holder only if all eleven are present. The
 * first missing id stops bind with a NullPointerException naming it.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.couiswitch.COUISwitch;
import com.heytap.games.forum.R;

public final class FragmentRegionChangeBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind passes the same object as contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton devButton;

  @NonNull
  public final COUIButton dev2Button;

  @NonNull
  public final COUIButton testInButton;

  @NonNull
  public final COUIButton testSgButton;

  @NonNull
  public final COUIButton userButton;

  @NonNull
  public final COUISwitch greyFlagSwitch;

  @NonNull
  public final COUIButton deviceInfoButton;

  @NonNull
  public final COUIButton userInfoButton;

  /**
   * A child LinearLayout found by id, distinct from contentLayout, which is the root itself.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final Spinner regionSpinner;

  /**
   * Not looked up: bind assigns the root view, so this field and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentRegionText;

  private FragmentRegionChangeBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton devButton, @NonNull COUIButton dev2Button,
      @NonNull COUIButton testInButton, @NonNull COUIButton testSgButton,
      @NonNull COUIButton userButton, @NonNull COUISwitch greyFlagSwitch,
      @NonNull COUIButton deviceInfoButton, @NonNull COUIButton userInfoButton,
      @NonNull LinearLayout mainContent, @NonNull Spinner regionSpinner,
      @NonNull LinearLayout contentLayout, @NonNull TextView currentRegionText) {
    this.rootView = rootView;
    this.devButton = devButton;
    this.dev2Button = dev2Button;
    this.testInButton = testInButton;
    this.testSgButton = testSgButton;
    this.userButton = userButton;
    this.greyFlagSwitch = greyFlagSwitch;
    this.deviceInfoButton = deviceInfoButton;
    this.userInfoButton = userInfoButton;
    this.mainContent = mainContent;
    this.regionSpinner = regionSpinner;
    this.contentLayout = contentLayout;
    this.currentRegionText = currentRegionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the inflated root; attaching is done by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_region_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionChangeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id that could not
    // be found.
    int id;
    missingId: {
      id = R.id.change_env_dev;
      // Lookups run in this fixed order and stop at the first null. With several ids missing, only
      // the earliest one here is reported.
      COUIButton devButton = ViewBindings.findChildViewById(rootView, id);
      if (devButton == null) {
        break missingId;
      }

      id = R.id.change_env_dev2;
      COUIButton dev2Button = ViewBindings.findChildViewById(rootView, id);
      if (dev2Button == null) {
        break missingId;
      }

      id = R.id.change_env_test_in;
      COUIButton testInButton = ViewBindings.findChildViewById(rootView, id);
      if (testInButton == null) {
        break missingId;
      }

      id = R.id.change_env_test_sg;
      COUIButton testSgButton = ViewBindings.findChildViewById(rootView, id);
      if (testSgButton == null) {
        break missingId;
      }

      id = R.id.change_env_user;
      COUIButton userButton = ViewBindings.findChildViewById(rootView, id);
      if (userButton == null) {
        break missingId;
      }

      id = R.id.enable_grey_flag;
      COUISwitch greyFlagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (greyFlagSwitch == null) {
        break missingId;
      }

      id = R.id.get_device_info;
      COUIButton deviceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoButton == null) {
        break missingId;
      }

      id = R.id.get_user_info;
      COUIButton userInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoButton == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.region_spinner;
      Spinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      // The root cast sits between the region_spinner and tv_cur_region lookups. A root that is
      // not a LinearLayout throws ClassCastException here, after ten lookups succeeded and before
      // tv_cur_region is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_cur_region;
      TextView currentRegionText = ViewBindings.findChildViewById(rootView, id);
      if (currentRegionText == null) {
        break missingId;
      }

      // rootView is cast once more, so rootView and contentLayout hold the same object.
      return new FragmentRegionChangeBinding((LinearLayout) rootView, devButton, dev2Button,
          testInButton, testSgButton, userButton, greyFlagSwitch, deviceInfoButton, userInfoButton,
          mainContent, regionSpinner, contentLayout, currentRegionText);
    }
    // Only reached by break. getResourceName turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
