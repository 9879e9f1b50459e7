/*
 * Holds typed references to the root ConstraintLayout and sixteen child views of the
 * exp_user_list_game_layout resource. inflate builds the view tree and hands its root to bind, and
 * bind is the only caller of the private constructor. bind resolves each child once, in a fixed
 * order, and throws on the first missing one. As a result, every binding it returns has all fields
 * non-null.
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
import com.oplus.games.views.OPImagesContainerView;
import com.oplus.games.views.ORatingBar;

public final class ExpUserListGameLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final ConstraintLayout gameNoContentGroup;

  @NonNull
  public final RoundImageView imgGameIcon;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgItemMore;

  /**
   * imgList, itemScore, badgeLayout and the RoundImageView fields use project view classes, so the
   * views under those ids must be those classes or subclasses of them.
   */
  @NonNull
  public final OPImagesContainerView imgList;

  /**
   * Declared as a plain ImageView, unlike itemScore, which is an ORatingBar. bind casts each found
   * view to its declared type, so the layout's view types must match these declarations or a
   * ClassCastException follows.
   */
  @NonNull
  public final ImageView itemGameRatingBar;

  @NonNull
  public final ConstraintLayout itemGroup;

  @NonNull
  public final ORatingBar itemScore;

  @NonNull
  public final ConstraintLayout itemSubGroup;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvItemGameComment;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPubTime;

  @NonNull
  public final TextView tvItemRateScore;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Only reachable from bind after all sixteen lookups have succeeded; it stores the references
   * without checking them.
   */
  private ExpUserListGameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull ConstraintLayout gameNoContentGroup,
      @NonNull RoundImageView imgGameIcon, @NonNull RoundImageView imgHead,
      @NonNull ImageView imgItemMore, @NonNull OPImagesContainerView imgList,
      @NonNull ImageView itemGameRatingBar, @NonNull ConstraintLayout itemGroup,
      @NonNull ORatingBar itemScore, @NonNull ConstraintLayout itemSubGroup,
      @NonNull TextView tvGameTitle, @NonNull TextView tvItemGameComment,
      @NonNull TextView tvItemName, @NonNull TextView tvItemPubTime,
      @NonNull TextView tvItemRateScore, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.gameNoContentGroup = gameNoContentGroup;
    this.imgGameIcon = imgGameIcon;
    this.imgHead = imgHead;
    this.imgItemMore = imgItemMore;
    this.imgList = imgList;
    this.itemGameRatingBar = itemGameRatingBar;
    this.itemGroup = itemGroup;
    this.itemScore = itemScore;
    this.itemSubGroup = itemSubGroup;
    this.tvGameTitle = tvGameTitle;
    this.tvItemGameComment = tvItemGameComment;
    this.tvItemName = tvItemName;
    this.tvItemPubTime = tvItemPubTime;
    this.tvItemRateScore = tvItemRateScore;
    this.tvNoContent = tvNoContent;
  }

  /**
   * Returns the same ConstraintLayout that bind was called with, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-derived LayoutParams are applied and the caller must
   * attach the root itself.
   */
  @NonNull
  public static ExpUserListGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUserListGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the returned view is this layout's root rather
    // than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.exp_user_list_game_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so a missing child throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ExpUserListGameLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the resource that was
    // not found; falling through to the return means every lookup succeeded.
    missingId: {
      // The lookups run in this order, so if, say, both img_head and tv_no_content are missing,
      // only img_head is reported. Each search looks at the root's descendants, not the root
      // itself.
      id = R.id.badge_layout;
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.game_no_content_group;
      ConstraintLayout gameNoContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameNoContentGroup == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      RoundImageView imgGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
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

      id = R.id.img_list;
      OPImagesContainerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.item_game_rating_bar;
      ImageView itemGameRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (itemGameRatingBar == null) {
        break missingId;
      }

      id = R.id.item_group;
      ConstraintLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.item_score;
      ORatingBar itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.item_sub_group;
      ConstraintLayout itemSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSubGroup == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_game_comment;
      TextView tvItemGameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameComment == null) {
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

      id = R.id.tv_item_rate_score;
      TextView tvItemRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRateScore == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ExpUserListGameLayoutBinding((ConstraintLayout) rootView, badgeLayout,
          gameNoContentGroup, imgGameIcon, imgHead, imgItemMore, imgList, itemGameRatingBar,
          itemGroup, itemScore, itemSubGroup, tvGameTitle, tvItemGameComment, tvItemName,
          tvItemPubTime, tvItemRateScore, tvNoContent);
    }
    // getResourceName turns id into its package:type/entry name for the message. Throwing here
    // means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
