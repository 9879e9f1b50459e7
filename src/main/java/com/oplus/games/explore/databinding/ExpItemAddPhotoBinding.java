/*
 * Binds the exp_item_add_photo layout to typed fields. inflate creates the view tree and hands its
 * root to bind, which looks up each of the six required children by id and builds the binding only
 * when all are found. The root must be a GradientConstraintLayout, because bind casts to that type
 * and getRoot returns it. Callers either inflate fresh views or call bind on a root that is
 * already inflated, for example when reusing a list item.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.games.explore.R;

public final class ExpItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView addImgHint;

  @NonNull
  public final TextView addTextHint;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView upFail;

  @NonNull
  public final ProgressBar uploading;

  private ExpItemAddPhotoBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull ImageView addImg, @NonNull ImageView addImgHint, @NonNull TextView addTextHint,
      @NonNull ImageView imgCancel, @NonNull ImageView upFail, @NonNull ProgressBar uploading) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.addImgHint = addImgHint;
    this.addTextHint = addTextHint;
    this.imgCancel = imgCancel;
    this.upFail = upFail;
    this.uploading = uploading;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step. For that reason, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemAddPhotoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.add_img_hint;
      ImageView addImgHint = ViewBindings.findChildViewById(rootView, id);
      if (addImgHint == null) {
        break missingId;
      }

      id = R.id.add_text_hint;
      TextView addTextHint = ViewBindings.findChildViewById(rootView, id);
      if (addTextHint == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.up_fail;
      ImageView upFail = ViewBindings.findChildViewById(rootView, id);
      if (upFail == null) {
        break missingId;
      }

      id = R.id.uploading;
      ProgressBar uploading = ViewBindings.findChildViewById(rootView, id);
      if (uploading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a GradientConstraintLayout, rather than the missing-view error below.
      return new ExpItemAddPhotoBinding((GradientConstraintLayout) rootView, addImg, addImgHint,
          addTextHint, imgCancel, upFail, uploading);
    }
    // id still holds the first id that was not found. For example, a tree that has add_img but
    // lacks add_img_hint ends here with id equal to R.id.add_img_hint, and the message carries its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
