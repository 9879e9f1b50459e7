/*
 * Binds the views of the exp_common_edit_layout resource to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. Callers that already hold an inflated tree can call bind directly. bind resolves fourteen
 * child ids in a fixed order and calls the private constructor only once all of them are found.
 * The result exposes the views as final fields, and getRoot returns the root ConstraintLayout; the
 * object holds no other state.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.views.OPPraiseView;

public final class ExpCommonEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final LinearLayout commentCountLayout;

  @NonNull
  public final TextView commentDownCount;

  @NonNull
  public final OPPraiseView commentPraise;

  @NonNull
  public final TextView commentSubCount;

  @NonNull
  public final TextView commentUpCount;

  @NonNull
  public final TextView editContentNum;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final EditText expMsgEditText;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final LinearLayout replyGreatGroup;

  @NonNull
  public final LinearLayout replyTreadGroup;

  @NonNull
  public final ImageView replyTreadImg;

  @NonNull
  public final TextView sendCommentBtn;

  /**
   * Reached only from bind, which has already checked each view for null. The order of the
   * fourteen view arguments must match the call in bind: several share a type, so a swap would
   * still compile.
   */
  private ExpCommonEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull LinearLayout commentCountLayout,
      @NonNull TextView commentDownCount, @NonNull OPPraiseView commentPraise,
      @NonNull TextView commentSubCount, @NonNull TextView commentUpCount,
      @NonNull TextView editContentNum, @NonNull ImageView emojiButton,
      @NonNull EditText expMsgEditText, @NonNull ConstraintLayout inputLayout,
      @NonNull LinearLayout replyGreatGroup, @NonNull LinearLayout replyTreadGroup,
      @NonNull ImageView replyTreadImg, @NonNull TextView sendCommentBtn) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.commentCountLayout = commentCountLayout;
    this.commentDownCount = commentDownCount;
    this.commentPraise = commentPraise;
    this.commentSubCount = commentSubCount;
    this.commentUpCount = commentUpCount;
    this.editContentNum = editContentNum;
    this.emojiButton = emojiButton;
    this.expMsgEditText = expMsgEditText;
    this.inputLayout = inputLayout;
    this.replyGreatGroup = replyGreatGroup;
    this.replyTreadGroup = replyTreadGroup;
    this.replyTreadImg = replyTreadImg;
    this.sendCommentBtn = sendCommentBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ExpCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so false is needed here even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.exp_common_edit_layout, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, but the root must be a ConstraintLayout or the cast before
   * construction throws ClassCastException.
   */
  @NonNull
  public static ExpCommonEditLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches below the root and returns
    // null when no view has the id. The first null stops the checks, so only the earliest missing
    // view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.comment_count_layout;
      LinearLayout commentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentCountLayout == null) {
        break missingId;
      }

      id = R.id.comment_down_count;
      TextView commentDownCount = ViewBindings.findChildViewById(rootView, id);
      if (commentDownCount == null) {
        break missingId;
      }

      id = R.id.comment_praise;
      OPPraiseView commentPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentPraise == null) {
        break missingId;
      }

      id = R.id.comment_sub_count;
      TextView commentSubCount = ViewBindings.findChildViewById(rootView, id);
      if (commentSubCount == null) {
        break missingId;
      }

      id = R.id.comment_up_count;
      TextView commentUpCount = ViewBindings.findChildViewById(rootView, id);
      if (commentUpCount == null) {
        break missingId;
      }

      id = R.id.edit_content_num;
      TextView editContentNum = ViewBindings.findChildViewById(rootView, id);
      if (editContentNum == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.exp_msg_editText;
      EditText expMsgEditText = ViewBindings.findChildViewById(rootView, id);
      if (expMsgEditText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.reply_great_group;
      LinearLayout replyGreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatGroup == null) {
        break missingId;
      }

      id = R.id.reply_tread_group;
      LinearLayout replyTreadGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadGroup == null) {
        break missingId;
      }

      id = R.id.reply_tread_img;
      ImageView replyTreadImg = ViewBindings.findChildViewById(rootView, id);
      if (replyTreadImg == null) {
        break missingId;
      }

      id = R.id.send_comment_btn;
      TextView sendCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentBtn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new ExpCommonEditLayoutBinding((ConstraintLayout) rootView, bottomPanel,
          commentCountLayout, commentDownCount, commentPraise, commentSubCount, commentUpCount,
          editContentNum, emojiButton, expMsgEditText, inputLayout, replyGreatGroup,
          replyTreadGroup, replyTreadImg, sendCommentBtn);
    }
    // For example, if the exp_msg_editText view is absent, id still holds R.id.exp_msg_editText,
    // and the message ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
