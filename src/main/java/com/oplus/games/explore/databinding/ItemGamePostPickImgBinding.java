/*
 * Binds the item_game_post_pick_img layout, which exposes one child, vAdd, under a
 * ConstraintLayout root. inflate creates the tree, and bind checks that v_add is present before
 * building the binding. If v_add is missing, bind throws with the id's resource name instead.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ItemGamePostPickImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type can carry v_add without changing this field.
   */
  @NonNull
  public final View vAdd;

  private ItemGamePostPickImgBinding(@NonNull ConstraintLayout rootView, @NonNull View vAdd) {
    this.rootView = rootView;
    this.vAdd = vAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePostPickImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePostPickImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation; parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_game_post_pick_img, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePostPickImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports v_add.
      id = R.id.v_add;
      View vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout.
      return new ItemGamePostPickImgBinding((ConstraintLayout) rootView, vAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
