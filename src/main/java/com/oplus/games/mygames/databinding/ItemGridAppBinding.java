/*
 * Binds one item_grid_app cell: a FrameLayout root that also serves as gridAppContainer, plus an
 * image and a name text found by id. inflate builds the tree and calls bind. bind throws a
 * NullPointerException naming the first id it cannot find, and otherwise hands the views to the
 * private constructor.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class ItemGridAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout gridAppContainer;

  @NonNull
  public final ImageView gridAppImage;

  @NonNull
  public final TextView gridAppNameText;

  private ItemGridAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerGridApp, @NonNull ImageView imgItemGridApp,
      @NonNull TextView tvItemGridAppName) {
    this.root = rootView;
    this.gridAppContainer = containerGridApp;
    this.gridAppImage = imgItemGridApp;
    this.gridAppNameText = tvItemGridAppName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGridAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true, addView attaches the
    // cell and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_grid_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridAppBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first and needs no id, so a root that is not a FrameLayout fails with
      // ClassCastException before any lookup. Each break below follows an assignment to id, so the
      // throw always has an id to name.
      FrameLayout containerGridApp = (FrameLayout) rootView;

      id = R.id.img_item_grid_app;
      // If img_item_grid_app is missing, the name text is never searched and the message names
      // img_item_grid_app.
      ImageView imgItemGridApp = ViewBindings.findChildViewById(rootView, id);
      if (imgItemGridApp == null) {
        break missingId;
      }

      id = R.id.tv_item_grid_app_name;
      TextView tvItemGridAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGridAppName == null) {
        break missingId;
      }

      // rootView is both the root and, through containerGridApp, the same object again.
      return new ItemGridAppBinding((FrameLayout) rootView, containerGridApp, imgItemGridApp,
          tvItemGridAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
