/*
 * Binds a layout that is inflated directly into a parent supplied by the caller. The layout's
 * views become children of that parent, and the parent then serves as the binding's root. bind
 * finds the required Toolbar and FrameLayout below the root and throws naming the first missing
 * id.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

import java.util.Objects;

public final class ActivityParentBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the caller passed, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final FrameLayout content;

  private ActivityParentBinding(@NonNull View rootView, @NonNull Toolbar actionBar,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, because the layout has to be added to some container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind receives parent
    // rather than the inflated result.
    inflater.inflate(R.layout.activity_parent, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityParentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // action_bar is checked before content, so if both are absent the message names action_bar.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type is accepted as the root.
      return new ActivityParentBinding(rootView, actionBar, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
