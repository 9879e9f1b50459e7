/*
 * Binds the exp_item_card_style_one layout, rooted at a ConstraintLayout, to six typed children.
 * The layout ids carry an exp_ prefix that the public fields drop, so exp_content_read_count
 * becomes readCount, exp_video_tag becomes videoTag, and so on. inflate produces the tree, and
 * bind resolves every child before constructing the binding, throwing on the first one that is
 * missing.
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

public final class ExpItemCardStyleOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView contentImg;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final RoundImageView uploadIcon;

  @NonNull
  public final TextView uploader;

  @NonNull
  public final ImageView videoTag;

  /**
   * Parameter names follow the layout ids while the fields use shorter names. bind supplies the
   * arguments in this same order.
   */
  private ExpItemCardStyleOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView expContentImg, @NonNull TextView expContentReadCount,
      @NonNull TextView expContentTitle, @NonNull RoundImageView expContentUploadIcon,
      @NonNull TextView expContentUploader, @NonNull ImageView expVideoTag) {
    this.rootView = rootView;
    this.contentImg = expContentImg;
    this.readCount = expContentReadCount;
    this.contentTitle = expContentTitle;
    this.uploadIcon = expContentUploadIcon;
    this.uploader = expContentUploader;
    this.videoTag = expVideoTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemCardStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemCardStyleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.exp_item_card_style_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemCardStyleOneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.exp_content_img;
      RoundImageView expContentImg = ViewBindings.findChildViewById(rootView, id);
      if (expContentImg == null) {
        break missingId;
      }

      id = R.id.exp_content_read_count;
      TextView expContentReadCount = ViewBindings.findChildViewById(rootView, id);
      if (expContentReadCount == null) {
        break missingId;
      }

      id = R.id.exp_content_title;
      TextView expContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (expContentTitle == null) {
        break missingId;
      }

      id = R.id.exp_content_upload_icon;
      // contentImg and uploadIcon both need a RoundImageView. A plain ImageView under either id
      // makes the generic lookup's assignment fail with ClassCastException.
      RoundImageView expContentUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (expContentUploadIcon == null) {
        break missingId;
      }

      id = R.id.exp_content_uploader;
      TextView expContentUploader = ViewBindings.findChildViewById(rootView, id);
      if (expContentUploader == null) {
        break missingId;
      }

      id = R.id.exp_video_tag;
      ImageView expVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (expVideoTag == null) {
        break missingId;
      }

      // Reached only after all six ids resolved. The root cast requires exp_item_card_style_one to
      // have a ConstraintLayout at its top.
      return new ExpItemCardStyleOneBinding((ConstraintLayout) rootView, expContentImg,
          expContentReadCount, expContentTitle, expContentUploadIcon, expContentUploader,
          expVideoTag);
    }
    // Because the block exits at the first failed lookup, a layout missing both exp_content_title
    // and exp_video_tag reports only exp_content_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
