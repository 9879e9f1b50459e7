/*
 * Binds played_time_tips_layout, exposing its close image and tips text along with the root
 * ConstraintLayout. The root is cast once and stored as both rootView and contentLayout, so those
 * two fields always hold the same object; only img_close and tv_tips are looked up by id, in that
 * order.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.mygames.R;

public final class PlayedTimeTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView tipsText;

  private PlayedTimeTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgClose, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.contentLayout = clRoot;
    this.closeImage = imgClose;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayedTimeTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayedTimeTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind gets the layout's root and not the parent;
    // a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.played_time_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayedTimeTipsLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when both children exist.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // id keeps the last id tried, so a break sends the name of the first missing view to the throw
    // below.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PlayedTimeTipsLayoutBinding((ConstraintLayout) rootView, clRoot, imgClose, tvTips);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
