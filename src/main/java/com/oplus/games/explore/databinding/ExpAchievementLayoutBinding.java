/*
 * Binds the views of the exp_achievement_layout layout to typed fields. The two inflate methods
 * inflate that layout and hand its root to bind, and bind resolves nine child views by ID in a
 * fixed order, throwing for the first one absent. Unlike the others, clItemContainer is not
 * searched for but taken from the root itself, so it and getRoot() refer to the same
 * ConstraintLayout. All references are final and set once by the private constructor.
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

public final class ExpAchievementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout achNoContent;

  @NonNull
  public final ImageView badgeImg1;

  @NonNull
  public final ImageView badgeImg2;

  @NonNull
  public final ImageView badgeImg3;

  /**
   * This is the same object as rootView, so changes made through either reference affect one view.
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

  @NonNull
  public final TextView tvNoContent;

  /**
   * bind passes the root twice here: once as rootView and once as clItemContainer.
   */
  private ExpAchievementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout achNoContent, @NonNull ImageView badgeImg1,
      @NonNull ImageView badgeImg2, @NonNull ImageView badgeImg3,
      @NonNull ConstraintLayout clItemContainer, @NonNull LinearLayout group,
      @NonNull TextView tvBadgeTitle1, @NonNull TextView tvBadgeTitle2,
      @NonNull TextView tvBadgeTitle3, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.achNoContent = achNoContent;
    this.badgeImg1 = badgeImg1;
    this.badgeImg2 = badgeImg2;
    this.badgeImg3 = badgeImg3;
    this.clItemContainer = clItemContainer;
    this.group = group;
    this.tvBadgeTitle1 = tvBadgeTitle1;
    this.tvBadgeTitle2 = tvBadgeTitle2;
    this.tvBadgeTitle3 = tvBadgeTitle3;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpAchievementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout's own root. Attachment, when asked
    // for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_achievement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpAchievementLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Order matters only for the error. For example, with badge_img2 and tv_no_content both
      // absent, the thrown message names badge_img2.
      id = R.id.ach_no_content;
      ConstraintLayout achNoContent = ViewBindings.findChildViewById(rootView, id);
      if (achNoContent == null) {
        break missingId;
      }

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

      // Taken from the root instead of looked up, because the lookups search only below rootView.
      // This cast runs before the group lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even if later views are also missing.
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

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new ExpAchievementLayoutBinding((ConstraintLayout) rootView, achNoContent, badgeImg1,
          badgeImg2, badgeImg3, clItemContainer, group, tvBadgeTitle1, tvBadgeTitle2, tvBadgeTitle3,
          tvNoContent);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
