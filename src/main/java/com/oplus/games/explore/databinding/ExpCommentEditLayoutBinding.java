/*
 * Binds the exp_comment_edit_layout layout, a comment input bar with a collect toggle, comment and
 * submit icons, a message field, a comment count and a like area built from a Lottie animation, an
 * image and a number. bind resolves eleven descendant IDs in a fixed order under a
 * ConstraintLayout root. It passes them all to the private constructor, so every public field is
 * non-null once a binding exists. The first ID that cannot be found stops the process with a
 * NullPointerException naming it.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.games.explore.R;

public final class ExpCommentEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckedTextView collectCheck;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final View editLine;

  /**
   * A ConstraintLayout Group that toggles the visibility of its referenced views together; it is a
   * helper, not a parent of them.
   */
  @NonNull
  public final Group hintGroup;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final ImageView submitIcon;

  @NonNull
  public final TextView videoCommentCount;

  /**
   * A Lottie view that plays an animation; it lives among the like views next to greatImage and
   * greatCount.
   */
  @NonNull
  public final LottieAnimationView greatAnim;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout greatGroup;

  @NonNull
  public final ImageView greatImage;

  @NonNull
  public final TextView greatCount;

  private ExpCommentEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView chkCollect, @NonNull ImageView expCommentIcon,
      @NonNull View expEditLine, @NonNull Group expHintGroup, @NonNull EditText expMsgEditText,
      @NonNull ImageView expSubmitComment, @NonNull TextView expVideoCommentCount,
      @NonNull LottieAnimationView greatAnim, @NonNull ConstraintLayout greatGroup,
      @NonNull ImageView greatImg, @NonNull TextView greatNum) {
    this.rootLayout = rootView;
    this.collectCheck = chkCollect;
    this.commentIcon = expCommentIcon;
    this.editLine = expEditLine;
    this.hintGroup = expHintGroup;
    this.messageEdit = expMsgEditText;
    this.submitIcon = expSubmitComment;
    this.videoCommentCount = expVideoCommentCount;
    this.greatAnim = greatAnim;
    this.greatGroup = greatGroup;
    this.greatImage = greatImg;
    this.greatCount = greatNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExpCommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching waits for the attachToParent
    // check.
    View root = inflater.inflate(R.layout.exp_comment_edit_layout, parent, false);
    // This throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpCommentEditLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The lookups run in constructor order, from chk_collect to great_num. For example, if
      // exp_submit_comment and great_img are both absent, the message names exp_submit_comment.
      id = R.id.chk_collect;
      CheckedTextView chkCollect = ViewBindings.findChildViewById(rootView, id);
      if (chkCollect == null) {
        break missingId;
      }

      id = R.id.exp_comment_icon;
      ImageView expCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (expCommentIcon == null) {
        break missingId;
      }

      id = R.id.exp_edit_line;
      View expEditLine = ViewBindings.findChildViewById(rootView, id);
      if (expEditLine == null) {
        break missingId;
      }

      id = R.id.exp_hint_group;
      Group expHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (expHintGroup == null) {
        break missingId;
      }

      id = R.id.exp_msg_editText;
      EditText expMsgEditText = ViewBindings.findChildViewById(rootView, id);
      if (expMsgEditText == null) {
        break missingId;
      }

      id = R.id.exp_submit_comment;
      ImageView expSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (expSubmitComment == null) {
        break missingId;
      }

      id = R.id.exp_video_comment_count;
      TextView expVideoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (expVideoCommentCount == null) {
        break missingId;
      }

      id = R.id.great_anim;
      LottieAnimationView greatAnim = ViewBindings.findChildViewById(rootView, id);
      if (greatAnim == null) {
        break missingId;
      }

      id = R.id.great_group;
      // Typed as ConstraintLayout, so great_group must be declared with that class or a subclass.
      // Other ViewGroup types would not fit this variable.
      ConstraintLayout greatGroup = ViewBindings.findChildViewById(rootView, id);
      if (greatGroup == null) {
        break missingId;
      }

      id = R.id.great_img;
      ImageView greatImg = ViewBindings.findChildViewById(rootView, id);
      if (greatImg == null) {
        break missingId;
      }

      id = R.id.great_num;
      TextView greatNum = ViewBindings.findChildViewById(rootView, id);
      if (greatNum == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element and throws ClassCastException for
      // anything else, after all eleven lookups have passed.
      return new ExpCommentEditLayoutBinding((ConstraintLayout) rootView, chkCollect,
          expCommentIcon, expEditLine, expHintGroup, expMsgEditText, expSubmitComment,
          expVideoCommentCount, greatAnim, greatGroup, greatImg, greatNum);
    }
    // A break is the only way here, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
