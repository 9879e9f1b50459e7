/*
 * Holds typed references to the root ConstraintLayout and sixteen child views of the
 * exp_user_list_art_layout resource, so callers read views from fields instead of looking them up
 * each time. Instances come only from bind, called either on an existing view or through inflate,
 * which first builds the view tree and then binds it. bind resolves each child once, in a fixed
 * order, and throws as soon as one is absent. Because of that, a returned binding always has every
 * field set and non-null.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;

public final class ExpUserListArtLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * artContentGroup, artGroup and artNoContentGroup come from separate lookups, so the layout must
   * give each its own id. If a view with a matching id has another type, bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout artContentGroup;

  @NonNull
  public final ConstraintLayout artGroup;

  @NonNull
  public final ConstraintLayout artNoContentGroup;

  /**
   * BadgeItemLayout and the two RoundImageView fields are project view classes, so the inflated
   * views under these ids must be those classes or subclasses of them.
   */
  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final RoundImageView imgArtIcon;

  @NonNull
  public final FrameLayout imgArtIconGroup;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgItemMore;

  @NonNull
  public final ImageView imgMovieIcon;

  @NonNull
  public final ConstraintLayout itemGroup;

  @NonNull
  public final TextView tvArtSubTitle;

  @NonNull
  public final TextView tvArtTitle;

  @NonNull
  public final TextView tvItemArtComment;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPubTime;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Private, so only bind can build an instance, and only after every lookup has succeeded; the
   * constructor stores the references and does no checks of its own.
   */
  private ExpUserListArtLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout artContentGroup, @NonNull ConstraintLayout artGroup,
      @NonNull ConstraintLayout artNoContentGroup, @NonNull BadgeItemLayout badgeLayout,
      @NonNull RoundImageView imgArtIcon, @NonNull FrameLayout imgArtIconGroup,
      @NonNull RoundImageView imgHead, @NonNull ImageView imgItemMore,
      @NonNull ImageView imgMovieIcon, @NonNull ConstraintLayout itemGroup,
      @NonNull TextView tvArtSubTitle, @NonNull TextView tvArtTitle,
      @NonNull TextView tvItemArtComment, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPubTime, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.artContentGroup = artContentGroup;
    this.artGroup = artGroup;
    this.artNoContentGroup = artNoContentGroup;
    this.badgeLayout = badgeLayout;
    this.imgArtIcon = imgArtIcon;
    this.imgArtIconGroup = imgArtIconGroup;
    this.imgHead = imgHead;
    this.imgItemMore = imgItemMore;
    this.imgMovieIcon = imgMovieIcon;
    this.itemGroup = itemGroup;
    this.tvArtSubTitle = tvArtSubTitle;
    this.tvArtTitle = tvArtTitle;
    this.tvItemArtComment = tvItemArtComment;
    this.tvItemName = tvItemName;
    this.tvItemPubTime = tvItemPubTime;
    this.tvNoContent = tvNoContent;
  }

  /**
   * Returns the view bind was called with, already typed as ConstraintLayout. This is the view to
   * add to a hierarchy when the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ExpUserListArtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUserListArtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent while passing false lets the inflater build LayoutParams for the
    // parent's type without attaching. Attaching is done explicitly below, so bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.exp_user_list_art_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ExpUserListArtLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // holding the failing resource. Reaching the return means all sixteen lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the earliest one in the
      // sequence is named. Each search covers the root's descendants, not the root itself.
      id = R.id.art_content_group;
      ConstraintLayout artContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (artContentGroup == null) {
        break missingId;
      }

      id = R.id.art_group;
      ConstraintLayout artGroup = ViewBindings.findChildViewById(rootView, id);
      if (artGroup == null) {
        break missingId;
      }

      id = R.id.art_no_content_group;
      ConstraintLayout artNoContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (artNoContentGroup == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.img_art_icon;
      RoundImageView imgArtIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgArtIcon == null) {
        break missingId;
      }

      id = R.id.img_art_icon_group;
      FrameLayout imgArtIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgArtIconGroup == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_item_more;
      ImageView imgItemMore = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMore == null) {
        break missingId;
      }

      id = R.id.img_movie_icon;
      ImageView imgMovieIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMovieIcon == null) {
        break missingId;
      }

      id = R.id.item_group;
      ConstraintLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.tv_art_sub_title;
      TextView tvArtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArtSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_art_title;
      TextView tvArtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArtTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_art_comment;
      TextView tvItemArtComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArtComment == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_pub_time;
      TextView tvItemPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPubTime == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ExpUserListArtLayoutBinding((ConstraintLayout) rootView, artContentGroup, artGroup,
          artNoContentGroup, badgeLayout, imgArtIcon, imgArtIconGroup, imgHead, imgItemMore,
          imgMovieIcon, itemGroup, tvArtSubTitle, tvArtTitle, tvItemArtComment, tvItemName,
          tvItemPubTime, tvNoContent);
    }
    // getResourceName gives the package-qualified package:type/entry form of id, which is appended
    // to the fixed message prefix. Throwing instead of returning null means callers never receive
    // a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
