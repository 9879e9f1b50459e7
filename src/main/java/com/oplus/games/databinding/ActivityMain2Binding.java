/*
 * Holds typed references to the views of activity_main2, whose root must be a ConstraintLayout.
 * inflate builds the view tree from that layout and passes it to bind. bind finds fifteen required
 * children by id in a fixed order and calls the private constructor only when all of them are
 * present. The first id that is not found ends bind with a NullPointerException naming that id. A
 * layout edit that drops one of these ids therefore fails as soon as the screen is bound, not when
 * the field is first used.
 */
package com.oplus.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.games.forum.R;
import com.oplus.common.view.TextTicker;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind passes the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainMenu;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout frameMainContainer;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ImageView moreRedDot;

  @NonNull
  public final ImageView notificationsRedDot;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LinearLayout mainBottom;

  @NonNull
  public final ImageView menuActionMore;

  @NonNull
  public final ImageView menuActionNotifications;

  @NonNull
  public final ImageView menuActionSearch;

  /**
   * Holds the ViewStub itself. Once ViewStub.inflate replaces the stub in the tree, the inflated
   * view is not reachable through this field and must be taken from the inflate call.
   */
  @NonNull
  public final ViewStub switchHost;

  @NonNull
  public final TextTicker textTicker;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainMenu, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull FrameLayout flImage,
      @NonNull FrameLayout frameMainContainer, @NonNull ImageView gifImage,
      @NonNull ImageView moreRedDot, @NonNull ImageView notificationsRedDot,
      @NonNull ImageView searchImage, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LinearLayout mainBottom, @NonNull ImageView menuActionMore,
      @NonNull ImageView menuActionNotifications, @NonNull ImageView menuActionSearch,
      @NonNull ViewStub switchHost, @NonNull TextTicker textTicker) {
    this.rootView = rootView;
    this.mainMenu = mainMenu;
    this.mainLayout = mainLayout;
    this.searchLayout = searchLayout;
    this.flImage = flImage;
    this.frameMainContainer = frameMainContainer;
    this.gifImage = gifImage;
    this.moreRedDot = moreRedDot;
    this.notificationsRedDot = notificationsRedDot;
    this.searchImage = searchImage;
    this.lottieAnimation = lottieAnimation;
    this.mainBottom = mainBottom;
    this.menuActionMore = menuActionMore;
    this.menuActionNotifications = menuActionNotifications;
    this.menuActionSearch = menuActionSearch;
    this.switchHost = switchHost;
    this.textTicker = textTicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the view is added by addView
    // instead. That way the returned root is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and identifies
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.cl_main_menu;
      // Lookups run in this fixed order and stop at the first miss. If several ids are absent from
      // the layout, only the first one in this sequence is reported.
      ConstraintLayout mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the layout's root is not a ConstraintLayout,
      // this throws ClassCastException after cl_main_menu has already been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.cl_search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.frame_main_container;
      FrameLayout frameMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMainContainer == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.iv_more_red_dot;
      ImageView moreRedDot = ViewBindings.findChildViewById(rootView, id);
      if (moreRedDot == null) {
        break missingId;
      }

      id = R.id.iv_notifications_red_dot;
      ImageView notificationsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRedDot == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.lav_lottie;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.ll_main_bottom;
      LinearLayout mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.menu_action_more;
      ImageView menuActionMore = ViewBindings.findChildViewById(rootView, id);
      if (menuActionMore == null) {
        break missingId;
      }

      id = R.id.menu_action_notifications;
      ImageView menuActionNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuActionNotifications == null) {
        break missingId;
      }

      id = R.id.menu_action_search;
      ImageView menuActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuActionSearch == null) {
        break missingId;
      }

      id = R.id.switch_host;
      // The stub is found like any other child, so this lookup expects the stub to still be in the
      // tree when bind runs, as it is right after inflate.
      ViewStub switchHost = ViewBindings.findChildViewById(rootView, id);
      if (switchHost == null) {
        break missingId;
      }

      id = R.id.text_ticker;
      TextTicker textTicker = ViewBindings.findChildViewById(rootView, id);
      if (textTicker == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and mainLayout end up holding
      // the same object.
      return new ActivityMain2Binding((ConstraintLayout) rootView, mainMenu, mainLayout,
          searchLayout, flImage, frameMainContainer, gifImage, moreRedDot, notificationsRedDot,
          searchImage, lottieAnimation, mainBottom, menuActionMore, menuActionNotifications,
          menuActionSearch, switchHost, textTicker);
    }
    // Reached only through a break. id names the first view that was missing, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
