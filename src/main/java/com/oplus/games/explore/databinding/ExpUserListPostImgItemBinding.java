/*
 * Binds the exp_user_list_post_img_item resource to its root ConstraintLayout, a RoundImageView
 * and a TextView. inflate builds the view tree and passes it to bind, which fills the final fields
 * and throws if either child is missing.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpUserListPostImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgItem;

  @NonNull
  public final TextView tvLeftCount;

  private ExpUserListPostImgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgItem, @NonNull TextView tvLeftCount) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvLeftCount = tvLeftCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpUserListPostImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUserListPostImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.exp_user_list_post_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpUserListPostImgItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // img_item is checked before tv_left_count, so if both are missing only img_item is named.
    missingId: {
      id = R.id.img_item;
      RoundImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ExpUserListPostImgItemBinding((ConstraintLayout) rootView, imgItem, tvLeftCount);
    }
    // The message ends with the package-qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
