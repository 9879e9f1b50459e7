/*
 * Gathers the required child views of the exp_user_list_post_reply_layout resource into fields on
 * one binding object, each typed to match the layout. inflate builds the view tree from the
 * layout, attaches it to a parent when asked, and passes the root to bind; bind can also be called
 * on a tree built elsewhere. bind looks up fourteen children in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field set.
 * Unlike the post layout binding, every child here is stored as a plain view with no nested
 * binding.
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

public final class ExpUserListPostReplyLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout artNoContentGroup;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgItemMore;

  /**
   * imgPostIcon and imgHead are both RoundImageView children, found under the separate ids
   * img_post_icon and img_head.
   */
  @NonNull
  public final RoundImageView imgPostIcon;

  @NonNull
  public final ConstraintLayout itemGroup;

  @NonNull
  public final ConstraintLayout postGroup;

  @NonNull
  public final ConstraintLayout postReplyContentGroup;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPostComment;

  @NonNull
  public final TextView tvItemPubTime;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final TextView tvPostSubTitle;

  @NonNull
  public final TextView tvPostTitle;

  /**
   * Private, so only bind creates instances, and only once all fourteen lookups have returned
   * non-null views.
   */
  private ExpUserListPostReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout artNoContentGroup, @NonNull BadgeItemLayout badgeLayout,
      @NonNull RoundImageView imgHead, @NonNull ImageView imgItemMore,
      @NonNull RoundImageView imgPostIcon, @NonNull ConstraintLayout itemGroup,
      @NonNull ConstraintLayout postGroup, @NonNull ConstraintLayout postReplyContentGroup,
      @NonNull TextView tvItemName, @NonNull TextView tvItemPostComment,
      @NonNull TextView tvItemPubTime, @NonNull TextView tvNoContent,
      @NonNull TextView tvPostSubTitle, @NonNull TextView tvPostTitle) {
    this.root = rootView;
    this.artNoContentGroup = artNoContentGroup;
    this.badgeLayout = badgeLayout;
    this.imgHead = imgHead;
    this.imgItemMore = imgItemMore;
    this.imgPostIcon = imgPostIcon;
    this.itemGroup = itemGroup;
    this.postGroup = postGroup;
    this.postReplyContentGroup = postReplyContentGroup;
    this.tvItemName = tvItemName;
    this.tvItemPostComment = tvItemPostComment;
    this.tvItemPubTime = tvItemPubTime;
    this.tvNoContent = tvNoContent;
    this.tvPostSubTitle = tvPostSubTitle;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpUserListPostReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root keeps no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUserListPostReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens by hand below, and it
    // needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.exp_user_list_post_reply_layout, parent, false);
    if(attachToParent) {
      // Runs before bind, so a root that lacks a required child is already inside parent when bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpUserListPostReplyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field declaration order and search the descendants of rootView. Reordering
    // them changes which id is reported when several are missing, but not whether bind throws.
    missingId: {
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

      id = R.id.img_post_icon;
      RoundImageView imgPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPostIcon == null) {
        break missingId;
      }

      id = R.id.item_group;
      ConstraintLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.post_group;
      ConstraintLayout postGroup = ViewBindings.findChildViewById(rootView, id);
      if (postGroup == null) {
        break missingId;
      }

      id = R.id.post_reply_content_group;
      ConstraintLayout postReplyContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (postReplyContentGroup == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_post_comment;
      TextView tvItemPostComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPostComment == null) {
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

      id = R.id.tv_post_sub_title;
      TextView tvPostSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; a root of any other class throws
      // ClassCastException after all lookups have passed.
      return new ExpUserListPostReplyLayoutBinding((ConstraintLayout) rootView, artNoContentGroup,
          badgeLayout, imgHead, imgItemMore, imgPostIcon, itemGroup, postGroup,
          postReplyContentGroup, tvItemName, tvItemPostComment, tvItemPubTime, tvNoContent,
          tvPostSubTitle, tvPostTitle);
    }
    // Example: if img_post_icon is absent, the four lookups before it succeeded and id equals
    // R.id.img_post_icon. The message then carries that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
