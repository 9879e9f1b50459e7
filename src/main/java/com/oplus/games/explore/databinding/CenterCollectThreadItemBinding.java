/*
 * Binds one row of the collected-threads list. The row is a ConstraintLayout with two
 * CheckedTextViews, a RoundImageView cover, two ImageViews, a LottieAnimationView, a Space, two
 * TextViews and a ViewSwitcher. inflate builds the row and passes it to bind, which resolves all
 * ten children by id in a fixed order. The constructor runs only when every one was found, so no
 * public field is ever null.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class CenterCollectThreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckedTextView chkCollect;

  @NonNull
  public final CheckedTextView chkComment;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivGreatImg;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LottieAnimationView lavGreet;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvGreatNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewSwitcher vsGreet;

  /**
   * Parameters follow the same order as the lookups in bind. The order matters because three pairs
   * share a type (the two CheckedTextViews, the two ImageViews and the two TextViews), so swapping
   * a pair would still compile but wire the wrong views.
   */
  private CenterCollectThreadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView chkCollect, @NonNull CheckedTextView chkComment,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivGreatImg,
      @NonNull ImageView ivVideoIcon, @NonNull LottieAnimationView lavGreet, @NonNull Space space,
      @NonNull TextView tvGreatNum, @NonNull TextView tvTitle, @NonNull ViewSwitcher vsGreet) {
    this.root = rootView;
    this.chkCollect = chkCollect;
    this.chkComment = chkComment;
    this.ivCover = ivCover;
    this.ivGreatImg = ivGreatImg;
    this.ivVideoIcon = ivVideoIcon;
    this.lavGreet = lavGreet;
    this.space = space;
    this.tvGreatNum = tvGreatNum;
    this.tvTitle = tvTitle;
    this.vsGreet = vsGreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterCollectThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCollectThreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets layout params from the parent without being attached. addView below attaches it
    // only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.center_collect_thread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCollectThreadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // With ten lookups, the recorded id is what identifies the failed child. For example, if space
    // is missing, the first six lookups succeeded, id is R.id.space, and tv_great_num, tv_title
    // and vs_greet are never searched.
    missingId: {
      id = R.id.chk_collect;
      CheckedTextView chkCollect = ViewBindings.findChildViewById(rootView, id);
      if (chkCollect == null) {
        break missingId;
      }

      id = R.id.chk_comment;
      CheckedTextView chkComment = ViewBindings.findChildViewById(rootView, id);
      if (chkComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_great_img;
      ImageView ivGreatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGreatImg == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.lav_greet;
      LottieAnimationView lavGreet = ViewBindings.findChildViewById(rootView, id);
      if (lavGreet == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is still a required child, and its absence throws just like a visible view.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_great_num;
      TextView tvGreatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGreatNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_greet;
      ViewSwitcher vsGreet = ViewBindings.findChildViewById(rootView, id);
      if (vsGreet == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new CenterCollectThreadItemBinding((ConstraintLayout) rootView, chkCollect, chkComment,
          ivCover, ivGreatImg, ivVideoIcon, lavGreet, space, tvGreatNum, tvTitle, vsGreet);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
