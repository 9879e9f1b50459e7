/*
 * Binds a list row layout under a ConstraintLayout root, holding three images, three TextViews and
 * a LinearLayout group. inflate builds the row and passes its root to bind. bind looks up each
 * child by id, stops at the first one missing and throws NullPointerException with that id's
 * resource name; otherwise it returns the object with every field filled. The root is stored
 * twice, once as root and once as clItemContainer.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpBadgeListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView badgeImage1;

  @NonNull
  public final ImageView badgeImage2;

  @NonNull
  public final ImageView badgeImage3;

  /**
   * Same object as root; bind takes it from the root view instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView tvBadgeTitle1;

  @NonNull
  public final TextView tvBadgeTitle2;

  @NonNull
  public final TextView tvBadgeTitle3;

  /**
   * Constructor parameters badgeImg1 to badgeImg3 map in order onto fields badgeImage1 to
   * badgeImage3.
   */
  private ExpBadgeListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImg1, @NonNull ImageView badgeImg2, @NonNull ImageView badgeImg3,
      @NonNull ConstraintLayout clItemContainer, @NonNull LinearLayout group,
      @NonNull TextView tvBadgeTitle1, @NonNull TextView tvBadgeTitle2,
      @NonNull TextView tvBadgeTitle3) {
    this.root = rootView;
    this.badgeImage1 = badgeImg1;
    this.badgeImage2 = badgeImg2;
    this.badgeImage3 = badgeImg3;
    this.clItemContainer = clItemContainer;
    this.group = group;
    this.tvBadgeTitle1 = tvBadgeTitle1;
    this.tvBadgeTitle2 = tvBadgeTitle2;
    this.tvBadgeTitle3 = tvBadgeTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpBadgeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBadgeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.exp_badge_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBadgeListItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Checks run badge_img1, badge_img2, badge_img3, group, then the three titles; id holds the id
    // last tried, so the first missing view in that order is the one reported.
    missingId: {
      id = R.id.badge_img1;
      ImageView badgeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg1 == null) {
        break missingId;
      }

      id = R.id.badge_img2;
      ImageView badgeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg2 == null) {
        break missingId;
      }

      id = R.id.badge_img3;
      ImageView badgeImg3 = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg3 == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than looked up and never
      // triggers the missing-view path; the cast throws ClassCastException if the root is another
      // type.
      ConstraintLayout clItemContainer = (ConstraintLayout) rootView;

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_badge_title1;
      TextView tvBadgeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_badge_title2;
      TextView tvBadgeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_badge_title3;
      TextView tvBadgeTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle3 == null) {
        break missingId;
      }

      return new ExpBadgeListItemLayoutBinding((ConstraintLayout) rootView, badgeImg1, badgeImg2,
          badgeImg3, clItemContainer, group, tvBadgeTitle1, tvBadgeTitle2, tvBadgeTitle3);
    }
    // Example: if tv_badge_title2 is absent, the first five lookups pass, id is
    // R.id.tv_badge_title2, and tv_badge_title3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
