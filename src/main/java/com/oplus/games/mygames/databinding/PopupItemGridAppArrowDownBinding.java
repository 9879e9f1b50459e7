/*
 * Binds the popup_item_grid_app_arrow_down layout. inflate creates the view tree, and bind finds
 * fourteen required descendants by id under a LinearLayout root; the private constructor then
 * stores them in public final fields. A missing id stops bind with a NullPointerException naming
 * it, so every field of a constructed binding is set. Apart from the class name, the fields, their
 * types and the lookup order match the arrow-up binding exactly; only the layout resource read in
 * inflate differs.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.widget.IndicatorLayout;

public final class PopupItemGridAppArrowDownBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike layoutPopupRoot, this is the view passed to bind, not one found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPopupUninstall;

  @NonNull
  public final ImageView ivPopItemAlwaysFnaticIcon;

  @NonNull
  public final LinearLayout layoutPopItemContainer;

  @NonNull
  public final LinearLayout layoutPopupAlwaysFnatic;

  @NonNull
  public final LinearLayout layoutPopupDelete;

  @NonNull
  public final LinearLayout layoutPopupGameInfo;

  @NonNull
  public final LinearLayout layoutPopupMoments;

  /**
   * layoutPopupRoot is a FrameLayout found by id beneath the LinearLayout root; getRoot never
   * returns it.
   */
  @NonNull
  public final FrameLayout layoutPopupRoot;

  @NonNull
  public final LinearLayout layoutPopupUninstall;

  /**
   * Typed as the app's IndicatorLayout, so the view under layout_round_rect must be that class or
   * a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final IndicatorLayout layoutRoundRect;

  @NonNull
  public final TextView tvAlwaysFnatic;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final TextView tvPopupUninstall;

  /**
   * Declared as a plain View, so any view class under view_popup_divider is accepted.
   */
  @NonNull
  public final View viewPopupDivider;

  /**
   * Called only from bind, once every argument is known to be non-null.
   */
  private PopupItemGridAppArrowDownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPopupUninstall, @NonNull ImageView ivPopItemAlwaysFnaticIcon,
      @NonNull LinearLayout layoutPopItemContainer, @NonNull LinearLayout layoutPopupAlwaysFnatic,
      @NonNull LinearLayout layoutPopupDelete, @NonNull LinearLayout layoutPopupGameInfo,
      @NonNull LinearLayout layoutPopupMoments, @NonNull FrameLayout layoutPopupRoot,
      @NonNull LinearLayout layoutPopupUninstall, @NonNull IndicatorLayout layoutRoundRect,
      @NonNull TextView tvAlwaysFnatic, @NonNull TextView tvGameInfo,
      @NonNull TextView tvPopupUninstall, @NonNull View viewPopupDivider) {
    this.rootView = rootView;
    this.imgPopupUninstall = imgPopupUninstall;
    this.ivPopItemAlwaysFnaticIcon = ivPopItemAlwaysFnaticIcon;
    this.layoutPopItemContainer = layoutPopItemContainer;
    this.layoutPopupAlwaysFnatic = layoutPopupAlwaysFnatic;
    this.layoutPopupDelete = layoutPopupDelete;
    this.layoutPopupGameInfo = layoutPopupGameInfo;
    this.layoutPopupMoments = layoutPopupMoments;
    this.layoutPopupRoot = layoutPopupRoot;
    this.layoutPopupUninstall = layoutPopupUninstall;
    this.layoutRoundRect = layoutRoundRect;
    this.tvAlwaysFnatic = tvAlwaysFnatic;
    this.tvGameInfo = tvGameInfo;
    this.tvPopupUninstall = tvPopupUninstall;
    this.viewPopupDivider = viewPopupDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and is left detached.
   */
  @NonNull
  public static PopupItemGridAppArrowDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemGridAppArrowDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately on the next line, because the inflater would otherwise return
    // the parent rather than the root that bind needs. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_item_grid_app_arrow_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast happens only in the return statement, after all
   * fourteen lookups.
   */
  @NonNull
  public static PopupItemGridAppArrowDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On any null result, break leaves the block with id set to the missing view's id; the code
    // after the block runs only in that case.
    missingId: {
      id = R.id.img_popup_uninstall;
      ImageView imgPopupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (imgPopupUninstall == null) {
        break missingId;
      }

      id = R.id.iv_pop_item_always_fnatic_icon;
      ImageView ivPopItemAlwaysFnaticIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPopItemAlwaysFnaticIcon == null) {
        break missingId;
      }

      id = R.id.layout_pop_item_container;
      LinearLayout layoutPopItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopItemContainer == null) {
        break missingId;
      }

      id = R.id.layout_popup_always_fnatic;
      LinearLayout layoutPopupAlwaysFnatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupAlwaysFnatic == null) {
        break missingId;
      }

      id = R.id.layout_popup_delete;
      LinearLayout layoutPopupDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupDelete == null) {
        break missingId;
      }

      id = R.id.layout_popup_game_info;
      LinearLayout layoutPopupGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupGameInfo == null) {
        break missingId;
      }

      id = R.id.layout_popup_moments;
      LinearLayout layoutPopupMoments = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupMoments == null) {
        break missingId;
      }

      // The lookup order decides what gets reported. If layout_popup_root and view_popup_divider
      // are both absent, only layout_popup_root is named.
      id = R.id.layout_popup_root;
      FrameLayout layoutPopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupRoot == null) {
        break missingId;
      }

      id = R.id.layout_popup_uninstall;
      LinearLayout layoutPopupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupUninstall == null) {
        break missingId;
      }

      id = R.id.layout_round_rect;
      IndicatorLayout layoutRoundRect = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoundRect == null) {
        break missingId;
      }

      id = R.id.tv_always_fnatic;
      TextView tvAlwaysFnatic = ViewBindings.findChildViewById(rootView, id);
      if (tvAlwaysFnatic == null) {
        break missingId;
      }

      id = R.id.tv_game_info;
      TextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_popup_uninstall;
      TextView tvPopupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupUninstall == null) {
        break missingId;
      }

      id = R.id.view_popup_divider;
      View viewPopupDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupDivider == null) {
        break missingId;
      }

      // Every local here is non-null, since the block has no other way to reach this return.
      return new PopupItemGridAppArrowDownBinding((LinearLayout) rootView, imgPopupUninstall,
          ivPopItemAlwaysFnaticIcon, layoutPopItemContainer, layoutPopupAlwaysFnatic,
          layoutPopupDelete, layoutPopupGameInfo, layoutPopupMoments, layoutPopupRoot,
          layoutPopupUninstall, layoutRoundRect, tvAlwaysFnatic, tvGameInfo, tvPopupUninstall,
          viewPopupDivider);
    }
    // The message uses the resource name of whatever id the failing lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
