/*
 * Gives typed access to the item_game_post_image layout: a ConstraintLayout root with delete,
 * error and thumbnail image views and a loading progress bar. inflate builds the tree and forwards
 * it to bind. bind checks the four ids in order and keeps each found view in a local. Only after
 * all four resolve does it pass them to the private constructor. A missing id ends the checks
 * early with a NullPointerException whose message names that id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ItemGamePostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ProgressBar pbLoading;

  private ItemGamePostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivError, @NonNull ImageView ivThumb,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivError = ivError;
    this.ivThumb = ivThumb;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePostImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; it is the same as the full overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent only shapes the root's layout params and the result
    // stays this layout's root.
    View root = inflater.inflate(R.layout.item_game_post_image, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePostImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its search, so when a break leaves the block, id holds exactly the
    // id whose search failed.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ItemGamePostImageBinding((ConstraintLayout) rootView, ivDelete, ivError, ivThumb,
          pbLoading);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
