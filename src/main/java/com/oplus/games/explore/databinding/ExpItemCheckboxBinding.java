/*
 * Binds the exp_item_checkbox layout to a shadow card view, a checkbox, the LinearLayout holding
 * it and an inner ConstraintLayout named mainView. bind resolves item_card_view, item_checkbox,
 * item_layout_checkbox and item_main_view in that order and drops the item_ prefix for the field
 * names. mainView is looked up below the root, so it is not the object that getRoot returns.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardView.COUIShadowCardView;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.games.explore.R;

public final class ExpItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIShadowCardView cardView;

  @NonNull
  public final COUICheckBox checkbox;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final ConstraintLayout mainView;

  private ExpItemCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIShadowCardView itemCardView, @NonNull COUICheckBox itemCheckbox,
      @NonNull LinearLayout itemLayoutCheckbox, @NonNull ConstraintLayout itemMainView) {
    this.rootView = rootView;
    this.cardView = itemCardView;
    this.checkbox = itemCheckbox;
    this.layoutCheckbox = itemLayoutCheckbox;
    this.mainView = itemMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.exp_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.item_card_view;
      COUIShadowCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      // The checkbox field must hold a checkbox of this exact library type. Another widget under
      // item_checkbox fails at the assignment with ClassCastException.
      COUICheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.item_main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // All four children were found, so the binding is built with the outer root cast to
      // ConstraintLayout.
      return new ExpItemCheckboxBinding((ConstraintLayout) rootView, cardView, checkbox,
          layoutCheckbox, mainView);
    }
    // id names the first missing child. For example, if only item_main_view is absent, the message
    // ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
