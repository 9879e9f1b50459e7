/*
 * Binds a menu item layout that holds one checkbox under a LinearLayout root: inflate loads
 * R.layout.exp_index_menu_item_checkbox and passes its root to bind, which finds the checkbox by
 * id or throws naming the missing id.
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

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.games.explore.R;

public final class ExpIndexMenuItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  /**
   * Private: only bind constructs it, after confirming the checkbox exists.
   */
  private ExpIndexMenuItemCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull COUICheckBox checkbox) {
    this.rootView = rootView;
    this.checkBox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpIndexMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpIndexMenuItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, with the parent only
    // supplying layout params. Attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_index_menu_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpIndexMenuItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing checkbox id.
    missingId: {
      id = R.id.checkbox;
      COUICheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a wrong root type fails only once the
      // checkbox has been found.
      return new ExpIndexMenuItemCheckboxBinding((LinearLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
