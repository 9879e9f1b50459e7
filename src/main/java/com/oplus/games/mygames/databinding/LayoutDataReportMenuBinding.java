/*
 * Binds the views of the data report menu layout to typed fields: inflate builds the tree and
 * passes it to bind, bind checks that the four required children are present, and the private
 * constructor stores them. If a child is missing, the call fails with a NullPointerException that
 * names the first absent id.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.nearx.uikit.widget.NearSpinner;
import com.oplus.games.mygames.R;

public final class LayoutDataReportMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMenuTop;

  @NonNull
  public final NearSpinner spinnerMenu;

  @NonNull
  public final TextView tvMenuSummary;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Private; only bind creates instances, after all four views have been found.
   */
  private LayoutDataReportMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMenuTop, @NonNull NearSpinner spinnerMenu,
      @NonNull TextView tvMenuSummary, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.layoutMenuTop = layoutMenuTop;
    this.spinnerMenu = spinnerMenu;
    this.tvMenuSummary = tvMenuSummary;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent, if given, only supplies layout params; with
    // attachToParent true, parent must not be null for the addView call that follows.
    View root = inflater.inflate(R.layout.layout_data_report_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException after
   * all four lookups succeed.
   */
  @NonNull
  public static LayoutDataReportMenuBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the id just tried, and a success
    // returns from inside it.
    missingId: {
      id = R.id.layout_menu_top;
      RelativeLayout layoutMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuTop == null) {
        break missingId;
      }

      id = R.id.spinner_menu;
      NearSpinner spinnerMenu = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_summary;
      TextView tvMenuSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSummary == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The root is cast and stored as rootView, and no other field comes from the root here.
      return new LayoutDataReportMenuBinding((RelativeLayout) rootView, layoutMenuTop, spinnerMenu,
          tvMenuSummary, tvMenuTitle);
    }
    // Only reached after a break: the numeric id is turned into its resource name for the error
    // message, for example tv_menu_title when only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
