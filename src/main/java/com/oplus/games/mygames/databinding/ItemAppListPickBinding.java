/*
 * Binds one item_app_list_pick row: a RelativeLayout root with nested RelativeLayouts, an icon and
 * a name text. bind finds five children by id and takes layoutContainer from the root itself by a
 * cast. It throws a NullPointerException naming the first id it cannot find, and otherwise passes
 * every view to the private constructor. The root is reachable both through getRoot and as
 * layoutContainer.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class ItemAppListPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found by id app_pick_item_layout; appPickItemContainer below comes from
   * app_pick_item_layout_container.
   */
  @NonNull
  public final RelativeLayout appPickItem;

  @NonNull
  public final RelativeLayout appPickItemContainer;

  @NonNull
  public final RelativeLayout doneEmptyLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as the root, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView nameText;

  private ItemAppListPickBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appPickItemLayout,
      @NonNull RelativeLayout appPickItemLayoutContainer,
      @NonNull RelativeLayout doneEmptyLayout, @NonNull ImageView icon,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView name) {
    this.root = rootView;
    this.appPickItem = appPickItemLayout;
    this.appPickItemContainer = appPickItemLayoutContainer;
    this.doneEmptyLayout = doneEmptyLayout;
    this.iconImage = icon;
    this.layoutContainer = layoutContainer;
    this.nameText = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAppListPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching, if requested, goes through
    // addView; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_app_list_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListPickBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_pick_item_layout;
      RelativeLayout appPickItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (appPickItemLayout == null) {
        break missingId;
      }

      id = R.id.app_pick_item_layout_container;
      RelativeLayout appPickItemLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (appPickItemLayoutContainer == null) {
        break missingId;
      }

      // Lookups stop at the first null; if done_empty_layout is absent, icon and name are never
      // searched and the message names done_empty_layout.
      id = R.id.done_empty_layout;
      RelativeLayout doneEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneEmptyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from rootView instead of searched for, since the child search never returns the
      // root. A root that is not a RelativeLayout fails here with ClassCastException before name
      // is looked up.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAppListPickBinding((RelativeLayout) rootView, appPickItemLayout,
          appPickItemLayoutContainer, doneEmptyLayout, icon, layoutContainer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
