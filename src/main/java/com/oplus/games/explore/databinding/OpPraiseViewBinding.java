/*
 * Binds the op_praise_view layout, whose FrameLayout root is exposed both through getRoot and as
 * the field praiseRoot, together with a Lottie animation view and an ImageView. bind takes
 * praiseRoot from the root itself without a lookup. It then searches for the two children in order
 * and throws, naming the first one missing.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.games.explore.R;

public final class OpPraiseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout praiseRoot;

  @NonNull
  public final LottieAnimationView replyGreatAnim;

  @NonNull
  public final ImageView replyGreatImg;

  private OpPraiseViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout praiseRoot,
      @NonNull LottieAnimationView replyGreatAnim, @NonNull ImageView replyGreatImg) {
    this.rootView = rootView;
    this.praiseRoot = praiseRoot;
    this.replyGreatAnim = replyGreatAnim;
    this.replyGreatImg = replyGreatImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpPraiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpPraiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.op_praise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpPraiseViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // praiseRoot is the root cast directly, because child lookups search only descendants and
      // would not match the root's own id; this cast runs before any lookup, so a non-FrameLayout
      // root fails with ClassCastException even when both children exist.
      FrameLayout praiseRoot = (FrameLayout) rootView;

      id = R.id.reply_great_anim;
      // The animation view is checked before the image, so when both are absent the message names
      // reply_great_anim.
      LottieAnimationView replyGreatAnim = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatAnim == null) {
        break missingId;
      }

      id = R.id.reply_great_img;
      ImageView replyGreatImg = ViewBindings.findChildViewById(rootView, id);
      if (replyGreatImg == null) {
        break missingId;
      }

      // The root and praiseRoot arguments are the same object, cast twice.
      return new OpPraiseViewBinding((FrameLayout) rootView, praiseRoot, replyGreatAnim,
          replyGreatImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
