/*
 * Binds the views of the exp_fragment_reply_comment layout to typed final fields, so callers reach
 * each child without repeated lookups. Both inflate methods build the view tree and then hand it
 * to bind. bind resolves every required child ID in a fixed order, sorted by resource name, and
 * passes the results to the private constructor. A binding is therefore only built when every
 * public view field is non-null. Any absent ID aborts construction with a NullPointerException
 * that names that ID.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.CommonErrorPageView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.usercenter.badge.BadgeItemLayout;
import com.oplus.games.views.ExpLoadingStateView;
import com.oplus.games.views.ExpTopBarLayout;
import com.oplus.games.views.OPEditLayout;
import com.oplus.games.views.OPImagesContainerView;
import com.oplus.games.views.OPNestedScrollView;
import com.oplus.games.views.OPRefreshLayout;
import com.oplus.games.views.ORatingBar;
import com.oplus.games.views.PointAndReviewLayout;

public final class ExpFragmentReplyCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeItemLayout badgeLayout;

  @NonNull
  public final RelativeLayout baseRoot;

  @NonNull
  public final ConstraintLayout clGameArea;

  @NonNull
  public final RoundImageView clGameIcon;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentCreateTime;

  @NonNull
  public final TextView commentDeviceTime;

  @NonNull
  public final RoundImageView commentIcon;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final ConstraintLayout commentNameLayout;

  @NonNull
  public final ORatingBar commentScore;

  @NonNull
  public final ConstraintLayout commentStartLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ExpLoadingStateView fullLoading;

  @NonNull
  public final CommonErrorPageView fullLoadingMask;

  @NonNull
  public final View gameClickArea;

  @NonNull
  public final RecyclerView gameReplyList;

  @NonNull
  public final OPRefreshLayout gameReplyRefresh;

  @NonNull
  public final OPImagesContainerView imgList;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final PointAndReviewLayout prLayout;

  @NonNull
  public final OPEditLayout replyEdit;

  @NonNull
  public final OPNestedScrollView replyScroll;

  @NonNull
  public final ExpTopBarLayout reviewTitle;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Private, so bind is the only way to build an instance. It stores references without checking
   * them, which leaves the non-null guarantee of every field to the lookups in bind.
   */
  private ExpFragmentReplyCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeItemLayout badgeLayout, @NonNull RelativeLayout baseRoot,
      @NonNull ConstraintLayout clGameArea, @NonNull RoundImageView clGameIcon,
      @NonNull TextView commentContent, @NonNull TextView commentCreateTime,
      @NonNull TextView commentDeviceTime, @NonNull RoundImageView commentIcon,
      @NonNull TextView commentName, @NonNull ConstraintLayout commentNameLayout,
      @NonNull ORatingBar commentScore, @NonNull ConstraintLayout commentStartLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ExpLoadingStateView fullLoading,
      @NonNull CommonErrorPageView fullLoadingMask, @NonNull View gameClickArea,
      @NonNull RecyclerView gameReplyList, @NonNull OPRefreshLayout gameReplyRefresh,
      @NonNull OPImagesContainerView imgList, @NonNull View maskView, @NonNull TextView playBtn,
      @NonNull PointAndReviewLayout prLayout, @NonNull OPEditLayout replyEdit,
      @NonNull OPNestedScrollView replyScroll, @NonNull ExpTopBarLayout reviewTitle,
      @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.baseRoot = baseRoot;
    this.clGameArea = clGameArea;
    this.clGameIcon = clGameIcon;
    this.commentContent = commentContent;
    this.commentCreateTime = commentCreateTime;
    this.commentDeviceTime = commentDeviceTime;
    this.commentIcon = commentIcon;
    this.commentName = commentName;
    this.commentNameLayout = commentNameLayout;
    this.commentScore = commentScore;
    this.commentStartLayout = commentStartLayout;
    this.fragmentContainer = fragmentContainer;
    this.fullLoading = fullLoading;
    this.fullLoadingMask = fullLoadingMask;
    this.gameClickArea = gameClickArea;
    this.gameReplyList = gameReplyList;
    this.gameReplyRefresh = gameReplyRefresh;
    this.imgList = imgList;
    this.maskView = maskView;
    this.playBtn = playBtn;
    this.prLayout = prLayout;
    this.replyEdit = replyEdit;
    this.replyScroll = replyScroll;
    this.reviewTitle = reviewTitle;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params that suit it, but always with false
    // for attaching. The tree is therefore attached at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.exp_fragment_reply_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. Otherwise this call throws a
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentReplyCommentBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved. Because it is set before each lookup, after a break it still
    // names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the exception below instead of reaching the
    // constructor. The first missing ID in this order is the one reported, even if later ones are
    // missing too.
    missingId: {
      id = R.id.badge_layout;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type, so a view of another class under this ID fails with a ClassCastException
      // instead of the missing-view message.
      BadgeItemLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a RelativeLayout. The cast only runs
      // once badge_layout has been found.
      RelativeLayout baseRoot = (RelativeLayout) rootView;

      id = R.id.cl_game_area;
      ConstraintLayout clGameArea = ViewBindings.findChildViewById(rootView, id);
      if (clGameArea == null) {
        break missingId;
      }

      id = R.id.cl_game_icon;
      RoundImageView clGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (clGameIcon == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_create_time;
      TextView commentCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (commentCreateTime == null) {
        break missingId;
      }

      id = R.id.comment_device_time;
      TextView commentDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (commentDeviceTime == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      RoundImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_name_layout;
      ConstraintLayout commentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentNameLayout == null) {
        break missingId;
      }

      id = R.id.comment_score;
      ORatingBar commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.comment_start_layout;
      ConstraintLayout commentStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentStartLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.full_loading;
      ExpLoadingStateView fullLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullLoading == null) {
        break missingId;
      }

      id = R.id.full_loading_mask;
      CommonErrorPageView fullLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (fullLoadingMask == null) {
        break missingId;
      }

      id = R.id.game_click_area;
      // Typed as plain View, so any view class carrying game_click_area satisfies this lookup.
      View gameClickArea = ViewBindings.findChildViewById(rootView, id);
      if (gameClickArea == null) {
        break missingId;
      }

      id = R.id.game_reply_list;
      RecyclerView gameReplyList = ViewBindings.findChildViewById(rootView, id);
      if (gameReplyList == null) {
        break missingId;
      }

      id = R.id.game_reply_refresh;
      OPRefreshLayout gameReplyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (gameReplyRefresh == null) {
        break missingId;
      }

      id = R.id.img_list;
      OPImagesContainerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.pr_layout;
      PointAndReviewLayout prLayout = ViewBindings.findChildViewById(rootView, id);
      if (prLayout == null) {
        break missingId;
      }

      id = R.id.reply_edit;
      OPEditLayout replyEdit = ViewBindings.findChildViewById(rootView, id);
      if (replyEdit == null) {
        break missingId;
      }

      id = R.id.reply_scroll;
      OPNestedScrollView replyScroll = ViewBindings.findChildViewById(rootView, id);
      if (replyScroll == null) {
        break missingId;
      }

      id = R.id.review_title;
      ExpTopBarLayout reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for rootView, so
      // rootView and baseRoot refer to the same object.
      return new ExpFragmentReplyCommentBinding((RelativeLayout) rootView, badgeLayout, baseRoot,
          clGameArea, clGameIcon, commentContent, commentCreateTime, commentDeviceTime, commentIcon,
          commentName, commentNameLayout, commentScore, commentStartLayout, fragmentContainer,
          fullLoading, fullLoadingMask, gameClickArea, gameReplyList, gameReplyRefresh, imgList,
          maskView, playBtn, prLayout, replyEdit, replyScroll, reviewTitle, tvGameTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing tv_game_title gives a message ending in id/tv_game_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
