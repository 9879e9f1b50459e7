/*
 * Binds the exp_video_detail_sub_head_one layout to a holder of its root ConstraintLayout and nine
 * child views: seven TextViews, a RoundImageView and a plain View. Callers use the inflate
 * overloads, or bind when the hierarchy already exists. Each path resolves every child once, by
 * id, and keeps the results in final fields. A single missing child stops binding with an
 * exception that names the id. Nothing is built partially.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpVideoDetailSubHeadOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentDes;

  @NonNull
  public final View contentLine;

  @NonNull
  public final TextView contentListTitle;

  @NonNull
  public final TextView contentReadCount;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final TextView contentUpdate;

  @NonNull
  public final RoundImageView contentUploadIcon;

  @NonNull
  public final TextView contentUploader;

  private ExpVideoDetailSubHeadOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentDes, @NonNull View contentLine, @NonNull TextView contentListTitle,
      @NonNull TextView contentReadCount, @NonNull TextView contentTitle,
      @NonNull TextView contentType, @NonNull TextView contentUpdate,
      @NonNull RoundImageView contentUploadIcon, @NonNull TextView contentUploader) {
    this.rootView = rootView;
    this.contentDes = contentDes;
    this.contentLine = contentLine;
    this.contentListTitle = contentListTitle;
    this.contentReadCount = contentReadCount;
    this.contentTitle = contentTitle;
    this.contentType = contentType;
    this.contentUpdate = contentUpdate;
    this.contentUploadIcon = contentUploadIcon;
    this.contentUploader = contentUploader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpVideoDetailSubHeadOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent; the caller must add getRoot() to a container
    // itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpVideoDetailSubHeadOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added below instead, so parent
    // only supplies layout params unless attachment is asked for, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.exp_video_detail_sub_head_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpVideoDetailSubHeadOneBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be named in the error.
    int id;
    // Each step first stores the id it is about to search for, so a break out of the labelled
    // block leaves id on the lookup that failed. The lookups only search rootView's descendants,
    // so the root's own id is never matched.
    missingId: {
      id = R.id.content_des;
      TextView contentDes = ViewBindings.findChildViewById(rootView, id);
      if (contentDes == null) {
        break missingId;
      }

      id = R.id.content_line;
      // Typed as a plain View, so any view class carrying the content_line id satisfies this
      // lookup.
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.content_list_title;
      TextView contentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentListTitle == null) {
        break missingId;
      }

      id = R.id.content_read_count;
      TextView contentReadCount = ViewBindings.findChildViewById(rootView, id);
      if (contentReadCount == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_type;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.content_update;
      TextView contentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (contentUpdate == null) {
        break missingId;
      }

      id = R.id.content_upload_icon;
      // The declared type is checked only at use: the lookup returns whatever view has this id,
      // and a non-RoundImageView there fails with a ClassCastException on assignment.
      RoundImageView contentUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentUploadIcon == null) {
        break missingId;
      }

      id = R.id.content_uploader;
      TextView contentUploader = ViewBindings.findChildViewById(rootView, id);
      if (contentUploader == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ExpVideoDetailSubHeadOneBinding((ConstraintLayout) rootView, contentDes,
          contentLine, contentListTitle, contentReadCount, contentTitle, contentType, contentUpdate,
          contentUploadIcon, contentUploader);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // for example, a layout lacking content_update, whose six earlier lookups pass, reports that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
