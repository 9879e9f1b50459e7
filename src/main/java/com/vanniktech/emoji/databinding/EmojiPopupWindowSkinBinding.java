/*
 * Binds the skin popup layout, a FrameLayout root holding a LinearLayout container, to typed
 * fields. The inflate overloads create the view tree from R.layout.emoji_popup_window_skin and
 * hand it to bind. bind looks up the container by ID and builds the binding only when it is found;
 * otherwise it throws a NullPointerException that names the missing resource.
 */
package com.vanniktech.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.R;

public final class EmojiPopupWindowSkinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container is found by ID below the root and is never null once bind has returned.
   */
  @NonNull
  public final LinearLayout popupContainer;

  private EmojiPopupWindowSkinBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout popupContainer) {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPopupWindowSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiPopupWindowSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.emoji_popup_window_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPopupWindowSkinBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. The code after the block turns that ID into the error message. Only a successful
    // lookup returns from inside the block.
    missingId: {
      id = R.id.emojiPopupWindowSkinPopupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout and throws ClassCastException
      // otherwise.
      return new EmojiPopupWindowSkinBinding((FrameLayout) rootView, popupContainer);
    }
    // getResourceName turns the numeric ID into its readable resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
