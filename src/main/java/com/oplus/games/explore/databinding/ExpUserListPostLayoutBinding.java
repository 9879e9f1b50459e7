/*
 * Collects the required child views of the exp_user_list_post_layout resource into one object,
 * with one typed field per child, so callers need no lookups of their own. A caller either calls
 * inflate, which builds the view tree from the layout and passes its root to bind, or calls bind
 * directly on a tree that already exists. bind looks up eleven children in a fixed order and
 * throws on the first one that is absent. An instance therefore exists only after every field has
 * been filled. The child with id video_img_gourp is wrapped in its own nested binding instead of
 * being stored as a plain view.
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

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;

public final class ExpUserListPostLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgItemMore;

  @NonNull
  public final ConstraintLayout postContentGroup;

  @NonNull
  public final ConstraintLayout postNoContentGroup;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPostContent;

  @NonNull
  public final TextView tvItemPostTitle;

  @NonNull
  public final TextView tvItemPubTime;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Nested binding that bind creates from the child with id video_img_gourp; that child's own
   * views are reached through this field rather than through a plain View.
   */
  @NonNull
  public final ExpImgVideoGroupLayoutBinding videoImgGroup;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the videoImgGourp
   * parameter fills the videoImgGroup field.
   */
  private ExpUserListPostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull RoundImageView imgHead,
      @NonNull ImageView imgItemMore, @NonNull ConstraintLayout postContentGroup,
      @NonNull ConstraintLayout postNoContentGroup, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPostContent, @NonNull TextView tvItemPostTitle,
      @NonNull TextView tvItemPubTime, @NonNull TextView tvNoContent,
      @NonNull ExpImgVideoGroupLayoutBinding videoImgGourp) {
    this.root = rootView;
    this.badgeLayout = badgeLayout;
    this.imgHead = imgHead;
    this.imgItemMore = imgItemMore;
    this.postContentGroup = postContentGroup;
    this.postNoContentGroup = postNoContentGroup;
    this.tvItemName = tvItemName;
    this.tvItemPostContent = tvItemPostContent;
    this.tvItemPostTitle = tvItemPostTitle;
    this.tvItemPubTime = tvItemPubTime;
    this.tvNoContent = tvNoContent;
    this.videoImgGroup = videoImgGourp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpUserListPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUserListPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, and adds the view itself below;
    // a non-null parent still supplies layout params. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.exp_user_list_post_layout, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required child throws only after its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ExpUserListPostLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badge_layout;
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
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

      id = R.id.post_content_group;
      ConstraintLayout postContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (postContentGroup == null) {
        break missingId;
      }

      id = R.id.post_no_content_group;
      ConstraintLayout postNoContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (postNoContentGroup == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_post_content;
      TextView tvItemPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPostContent == null) {
        break missingId;
      }

      id = R.id.tv_item_post_title;
      TextView tvItemPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPostTitle == null) {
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

      // The included layout's root is found as a plain View and handed to
      // ExpImgVideoGroupLayoutBinding.bind, which resolves that layout's own children.
      id = R.id.video_img_gourp;
      View videoImgGourp = ViewBindings.findChildViewById(rootView, id);
      if (videoImgGourp == null) {
        break missingId;
      }
      ExpImgVideoGroupLayoutBinding binding_videoImgGourp = ExpImgVideoGroupLayoutBinding.bind(videoImgGourp);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new ExpUserListPostLayoutBinding((ConstraintLayout) rootView, badgeLayout, imgHead,
          imgItemMore, postContentGroup, postNoContentGroup, tvItemName, tvItemPostContent,
          tvItemPostTitle, tvItemPubTime, tvNoContent, binding_videoImgGourp);
    }
    // id still holds the last id tried, which is the missing one. For example, if tv_item_name is
    // absent, the five lookups before it succeeded, the five after it never ran, and the message
    // ends with a name of the form package:id/tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
