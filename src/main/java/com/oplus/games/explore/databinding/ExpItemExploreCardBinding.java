/*
 * Binds the views of the exp_item_explore_card layout into one object of typed, non-null fields.
 * Callers either call inflate, which inflates that layout and passes its root to bind, or call
 * bind on a view tree they already have. bind looks up the nineteen child views by ID in a fixed
 * order and hands them, with the root cast to ConstraintLayout, to the private constructor, so
 * every field is set once and never reassigned. If any lookup fails, no binding is built and a
 * NullPointerException names the ID that was missing.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;
import com.oplus.games.explore.main.view.CardVideoFrameLayout;
import com.oplus.games.views.OPPraiseView;

public final class ExpItemExploreCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout commentGroup;

  /**
   * Although a Barrier only positions other views, bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier expContentBarrier;

  @NonNull
  public final ImageView expVideoTag;

  @NonNull
  public final ImageView exploreCardArrow;

  @NonNull
  public final ConstraintLayout exploreCardBottomLayout;

  @NonNull
  public final RoundImageView exploreCardContentImg;

  @NonNull
  public final TextView exploreCardContentReadCount;

  @NonNull
  public final TextView exploreCardContentTitle;

  @NonNull
  public final RoundImageView exploreCardContentUploadIcon;

  @NonNull
  public final TextView exploreCardContentUploader;

  @NonNull
  public final RoundImageView exploreCardIcon;

  @NonNull
  public final TextView exploreCardTitle;

  @NonNull
  public final ConstraintLayout exploreCardTitleLayout;

  @NonNull
  public final Space exploreCardTitleSpace;

  @NonNull
  public final CardVideoFrameLayout exploreCardVideoFrame;

  @NonNull
  public final LinearLayout praiseGroup;

  @NonNull
  public final TextView replyGreatNum;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final OPPraiseView replyPraise;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only stores references.
   */
  private ExpItemExploreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentGroup, @NonNull Barrier expContentBarrier,
      @NonNull ImageView expVideoTag, @NonNull ImageView exploreCardArrow,
      @NonNull ConstraintLayout exploreCardBottomLayout, @NonNull RoundImageView exploreCardContentImg,
      @NonNull TextView exploreCardContentReadCount, @NonNull TextView exploreCardContentTitle,
      @NonNull RoundImageView exploreCardContentUploadIcon,
      @NonNull TextView exploreCardContentUploader, @NonNull RoundImageView exploreCardIcon,
      @NonNull TextView exploreCardTitle, @NonNull ConstraintLayout exploreCardTitleLayout,
      @NonNull Space exploreCardTitleSpace, @NonNull CardVideoFrameLayout exploreCardVideoFrame,
      @NonNull LinearLayout praiseGroup, @NonNull TextView replyGreatNum,
      @NonNull TextView replyNum, @NonNull OPPraiseView replyPraise) {
    this.root = rootView;
    this.commentGroup = commentGroup;
    this.expContentBarrier = expContentBarrier;
    this.expVideoTag = expVideoTag;
    this.exploreCardArrow = exploreCardArrow;
    this.exploreCardBottomLayout = exploreCardBottomLayout;
    this.exploreCardContentImg = exploreCardContentImg;
    this.exploreCardContentReadCount = exploreCardContentReadCount;
    this.exploreCardContentTitle = exploreCardContentTitle;
    this.exploreCardContentUploadIcon = exploreCardContentUploadIcon;
    this.exploreCardContentUploader = exploreCardContentUploader;
    this.exploreCardIcon = exploreCardIcon;
    this.exploreCardTitle = exploreCardTitle;
    this.exploreCardTitleLayout = exploreCardTitleLayout;
    this.exploreCardTitleSpace = exploreCardTitleSpace;
    this.exploreCardVideoFrame = exploreCardVideoFrame;
    this.praiseGroup = praiseGroup;
    this.replyGreatNum = replyGreatNum;
    this.replyNum = replyNum;
    this.replyPraise = replyPraise;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the same object on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against and
   * the view stays detached until the caller adds getRoot() to a container.
   */
  @NonNull
  public static ExpItemExploreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is always passed to LayoutInflater with attachToRoot false, so it only supplies
   * layout params for the root; attaching, if asked for, happens afterwards through addView. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ExpItemExploreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_item_explore_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Walks the required IDs in declaration order inside the labeled block, and each failed lookup
   * breaks out with id still holding the ID just tried. Only the first missing view is reported:
   * if comment_group is found but exp_content_barrier is not, the message names
   * exp_content_barrier even when later views are also absent.
   */
  @NonNull
  public static ExpItemExploreCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the last ID attempted.
    int id;
    missingId: {
      id = R.id.comment_group;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment; a
      // view with this ID but of another type throws ClassCastException here instead of yielding
      // null.
      LinearLayout commentGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentGroup == null) {
        break missingId;
      }

      id = R.id.exp_content_barrier;
      Barrier expContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (expContentBarrier == null) {
        break missingId;
      }

      id = R.id.exp_video_tag;
      ImageView expVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (expVideoTag == null) {
        break missingId;
      }

      id = R.id.explore_card_arrow;
      ImageView exploreCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardArrow == null) {
        break missingId;
      }

      id = R.id.explore_card_bottom_layout;
      ConstraintLayout exploreCardBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardBottomLayout == null) {
        break missingId;
      }

      id = R.id.explore_card_content_img;
      RoundImageView exploreCardContentImg = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardContentImg == null) {
        break missingId;
      }

      id = R.id.explore_card_content_read_count;
      TextView exploreCardContentReadCount = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardContentReadCount == null) {
        break missingId;
      }

      id = R.id.explore_card_content_title;
      TextView exploreCardContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardContentTitle == null) {
        break missingId;
      }

      id = R.id.explore_card_content_upload_icon;
      RoundImageView exploreCardContentUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardContentUploadIcon == null) {
        break missingId;
      }

      id = R.id.explore_card_content_uploader;
      TextView exploreCardContentUploader = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardContentUploader == null) {
        break missingId;
      }

      id = R.id.explore_card_icon;
      RoundImageView exploreCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardIcon == null) {
        break missingId;
      }

      id = R.id.explore_card_title;
      TextView exploreCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardTitle == null) {
        break missingId;
      }

      id = R.id.explore_card_title_layout;
      ConstraintLayout exploreCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardTitleLayout == null) {
        break missingId;
      }

      id = R.id.explore_card_title_space;
      Space exploreCardTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardTitleSpace == null) {
        break missingId;
      }

      id = R.id.explore_card_video_frame;
      CardVideoFrameLayout exploreCardVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (exploreCardVideoFrame == null) {
        break missingId;
      }

      id = R.id.praise_group;
      LinearLayout praiseGroup = ViewBindings.findChildViewById(rootView, id);
      if (praiseGroup == null) {
        break missingId;
      }

      id = R.id.reply_great_num;
      TextView replyGreatNum = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatNum == null) {
        break missingId;
      }

      id = R.id.reply_num;
      TextView replyNum = ViewBindings.findChildViewById(rootView, id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.reply_praise;
      OPPraiseView replyPraise = ViewBindings.findChildViewById(rootView, id);
      if (replyPraise == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; calling bind on a root of another type throws ClassCastException.
      return new ExpItemExploreCardBinding((ConstraintLayout) rootView, commentGroup,
          expContentBarrier, expVideoTag, exploreCardArrow, exploreCardBottomLayout,
          exploreCardContentImg, exploreCardContentReadCount, exploreCardContentTitle,
          exploreCardContentUploadIcon, exploreCardContentUploader, exploreCardIcon,
          exploreCardTitle, exploreCardTitleLayout, exploreCardTitleSpace, exploreCardVideoFrame,
          praiseGroup, replyGreatNum, replyNum, replyPraise);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string, so the
    // message ends with something like id/exp_content_barrier instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
