/*
 * Gives typed access to the views of the popup_item_grid_app_arrow_card layout, so callers read
 * fields instead of calling findViewById. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child id in a fixed order. If any id is missing, it
 * stops with an exception naming that id; otherwise it hands all nineteen views and the
 * FrameLayout root to the private constructor, which only stores them. An instance therefore
 * exists only when every view was found, and it holds no state beyond these final references.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class PopupItemGridAppArrowCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the view handed to bind itself, not one found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the descendant that bind found under the matching R.id, fixed for the
   * life of the binding; changing the view changes the live layout.
   */
  @NonNull
  public final ImageView imgPopupUninstall;

  @NonNull
  public final ImageView ivPopItemAlwaysFnaticIcon;

  @NonNull
  public final LinearLayout layoutPopItemContainer;

  @NonNull
  public final LinearLayout layoutPopItemRoot;

  @NonNull
  public final LinearLayout layoutPopupAlwaysFnatic;

  @NonNull
  public final LinearLayout layoutPopupDelete;

  @NonNull
  public final LinearLayout layoutPopupGameInfo;

  @NonNull
  public final LinearLayout layoutPopupMoments;

  @NonNull
  public final LinearLayout layoutPopupUninstall;

  /**
   * The five RelativeLayout groups below are required just like the rows above; bind fails if any
   * of their ids is absent from the layout.
   */
  @NonNull
  public final RelativeLayout popItemAlwaysFnaticIconGroup;

  @NonNull
  public final RelativeLayout popItemDeleteIconGroup;

  @NonNull
  public final RelativeLayout popItemGameInfoIconGroup;

  @NonNull
  public final RelativeLayout popItemMomentsIconGroup;

  @NonNull
  public final RelativeLayout popItemUninstallIconGroup;

  @NonNull
  public final TextView tvAlwaysFnatic;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final TextView tvPopupDelete;

  @NonNull
  public final TextView tvPopupMoments;

  @NonNull
  public final TextView tvPopupUninstall;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null; it stores references and does no lookups of its own.
   */
  private PopupItemGridAppArrowCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPopupUninstall, @NonNull ImageView ivPopItemAlwaysFnaticIcon,
      @NonNull LinearLayout layoutPopItemContainer, @NonNull LinearLayout layoutPopItemRoot,
      @NonNull LinearLayout layoutPopupAlwaysFnatic, @NonNull LinearLayout layoutPopupDelete,
      @NonNull LinearLayout layoutPopupGameInfo, @NonNull LinearLayout layoutPopupMoments,
      @NonNull LinearLayout layoutPopupUninstall, @NonNull RelativeLayout popItemAlwaysFnaticIconGroup,
      @NonNull RelativeLayout popItemDeleteIconGroup,
      @NonNull RelativeLayout popItemGameInfoIconGroup,
      @NonNull RelativeLayout popItemMomentsIconGroup,
      @NonNull RelativeLayout popItemUninstallIconGroup, @NonNull TextView tvAlwaysFnatic,
      @NonNull TextView tvGameInfo, @NonNull TextView tvPopupDelete,
      @NonNull TextView tvPopupMoments, @NonNull TextView tvPopupUninstall) {
    this.rootView = rootView;
    this.imgPopupUninstall = imgPopupUninstall;
    this.ivPopItemAlwaysFnaticIcon = ivPopItemAlwaysFnaticIcon;
    this.layoutPopItemContainer = layoutPopItemContainer;
    this.layoutPopItemRoot = layoutPopItemRoot;
    this.layoutPopupAlwaysFnatic = layoutPopupAlwaysFnatic;
    this.layoutPopupDelete = layoutPopupDelete;
    this.layoutPopupGameInfo = layoutPopupGameInfo;
    this.layoutPopupMoments = layoutPopupMoments;
    this.layoutPopupUninstall = layoutPopupUninstall;
    this.popItemAlwaysFnaticIconGroup = popItemAlwaysFnaticIconGroup;
    this.popItemDeleteIconGroup = popItemDeleteIconGroup;
    this.popItemGameInfoIconGroup = popItemGameInfoIconGroup;
    this.popItemMomentsIconGroup = popItemMomentsIconGroup;
    this.popItemUninstallIconGroup = popItemUninstallIconGroup;
    this.tvAlwaysFnatic = tvAlwaysFnatic;
    this.tvGameInfo = tvGameInfo;
    this.tvPopupDelete = tvPopupDelete;
    this.tvPopupMoments = tvPopupMoments;
    this.tvPopupUninstall = tvPopupUninstall;
  }

  /**
   * Returns the FrameLayout given to bind, the top of the inflated tree; when inflate was called
   * without attaching, this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container, and nothing is attached;
   * the caller places getRoot() itself.
   */
  @NonNull
  public static PopupItemGridAppArrowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemGridAppArrowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true LayoutInflater
    // returns the parent instead of the inflated view, and bind needs the inflated root. The
    // parent is still passed so the root's layout params are built for it. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_item_grid_app_arrow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws for a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. rootView must be a FrameLayout, or the cast in the
   * final constructor call throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static PopupItemGridAppArrowCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is a shared failure exit. Any null lookup breaks out with id still holding
    // the failed id, and success returns from inside, so the lines after the block run only for a
    // missing view.
    missingId: {
      id = R.id.img_popup_uninstall;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no such view has the id. Its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
      ImageView imgPopupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (imgPopupUninstall == null) {
        break missingId;
      }

      // The lookups stop at the first miss. For example, if both img_popup_uninstall and
      // tv_game_info are absent, only img_popup_uninstall is reported.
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

      id = R.id.layout_pop_item_root;
      LinearLayout layoutPopItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopItemRoot == null) {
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

      id = R.id.layout_popup_uninstall;
      LinearLayout layoutPopupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupUninstall == null) {
        break missingId;
      }

      id = R.id.pop_item_always_fnatic_icon_group;
      RelativeLayout popItemAlwaysFnaticIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (popItemAlwaysFnaticIconGroup == null) {
        break missingId;
      }

      id = R.id.pop_item_delete_icon_group;
      RelativeLayout popItemDeleteIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (popItemDeleteIconGroup == null) {
        break missingId;
      }

      id = R.id.pop_item_game_info_icon_group;
      RelativeLayout popItemGameInfoIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (popItemGameInfoIconGroup == null) {
        break missingId;
      }

      id = R.id.pop_item_moments_icon_group;
      RelativeLayout popItemMomentsIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (popItemMomentsIconGroup == null) {
        break missingId;
      }

      id = R.id.pop_item_uninstall_icon_group;
      RelativeLayout popItemUninstallIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (popItemUninstallIconGroup == null) {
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

      id = R.id.tv_popup_delete;
      TextView tvPopupDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_moments;
      TextView tvPopupMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMoments == null) {
        break missingId;
      }

      id = R.id.tv_popup_uninstall;
      TextView tvPopupUninstall = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupUninstall == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. This cast is the one place where
      // the root's own type is checked.
      return new PopupItemGridAppArrowCardBinding((FrameLayout) rootView, imgPopupUninstall,
          ivPopItemAlwaysFnaticIcon, layoutPopItemContainer, layoutPopItemRoot,
          layoutPopupAlwaysFnatic, layoutPopupDelete, layoutPopupGameInfo, layoutPopupMoments,
          layoutPopupUninstall, popItemAlwaysFnaticIconGroup, popItemDeleteIconGroup,
          popItemGameInfoIconGroup, popItemMomentsIconGroup, popItemUninstallIconGroup,
          tvAlwaysFnatic, tvGameInfo, tvPopupDelete, tvPopupMoments, tvPopupUninstall);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from either inflate overload, whenever the layout lacks one of the
    // ids listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
