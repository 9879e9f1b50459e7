/*
 * Binds the center_community_top_item layout, a ConstraintLayout root with two icons and a title
 * text looked up by id. Callers reach it through inflate or bind; bind either returns a holder
 * with all three views or throws naming the first absent id.
 */
package com.oplus.games.explore.databinding;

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

import com.oplus.games.explore.R;

public final class CenterCommunityTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Maps the layout ids to field names: iv_more becomes moreIcon, iv_pin becomes pinIcon and
   * tv_title becomes titleText.
   */
  private CenterCommunityTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivPin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.moreIcon = ivMore;
    this.pinIcon = ivPin;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCommunityTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCommunityTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; when attachToParent is true it must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.center_community_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCommunityTopItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_more, iv_pin, tv_title, and id keeps the current one so a failed lookup
    // breaks to the error path with it. Ids are resolved only below this root, so the same id name
    // in another layout, with another view type, does not interfere.
    missingId: {
      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CenterCommunityTopItemBinding((ConstraintLayout) rootView, moreIcon, pinIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
