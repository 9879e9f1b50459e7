/*
 * Binds the exp_tem_inbox_checkbox layout: a ConstraintLayout root with a checkbox and a ViewStub
 * for the item content. inflate inflates the layout without attaching it, attaches it only when
 * asked, and passes the root to bind. bind finds both children by ID, checkbox first, and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.oplus.games.explore.R;

public final class ExpTemInboxCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.item_checkbox.
   */
  @NonNull
  public final COUICheckBox checkbox;

  /**
   * Bound from R.id.item_content_vs. Once ViewStub.inflate runs, the stub is replaced in the
   * hierarchy by its inflated layout, yet this field keeps referring to the stub.
   */
  @NonNull
  public final ViewStub contentStub;

  private ExpTemInboxCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICheckBox itemCheckbox, @NonNull ViewStub itemContentVs) {
    this.root = rootView;
    this.checkbox = itemCheckbox;
    this.contentStub = itemContentVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpTemInboxCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpTemInboxCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the ConstraintLayout the returned view for bind.
    View root = inflater.inflate(R.layout.exp_tem_inbox_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpTemInboxCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If item_checkbox is missing, the stub is never looked up, and the checkbox ID is the one
    // reported.
    missingId: {
      id = R.id.item_checkbox;
      COUICheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_content_vs;
      ViewStub itemContentVs = ViewBindings.findChildViewById(rootView, id);
      if (itemContentVs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ExpTemInboxCheckboxBinding((ConstraintLayout) rootView, itemCheckbox,
          itemContentVs);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
