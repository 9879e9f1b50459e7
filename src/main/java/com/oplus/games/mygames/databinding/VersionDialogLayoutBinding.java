/*
 * Binds the version_dialog_layout layout, rooted at a LinearLayout, to nine typed child views: an
 * AppCompatImageView and a TextView under button IDs, a COUIButton, a MaxHeightScrollView, an
 * ImageView and four more TextViews. Both inflate overloads end in bind, which resolves each ID in
 * order and builds the holder through the private constructor only when all nine exist. A missing
 * ID aborts binding with a NullPointerException that names it, and a view of the wrong class
 * aborts it with ClassCastException.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.games.core.widget.MaxHeightScrollView;
import com.oplus.games.mygames.R;

public final class VersionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView despite the btn_ prefix; bind requires the view under btn_cancel
   * to be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView btnCancel;

  /**
   * Likewise a TextView under btn_not_now; any TextView subclass, Button included, passes the
   * lookup.
   */
  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final COUIButton btnUpdate;

  /**
   * Typed as MaxHeightScrollView, not a framework ScrollView; bind fails with ClassCastException
   * if the layout uses a different class under content_scroll_view.
   */
  @NonNull
  public final MaxHeightScrollView contentScrollView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdateContent;

  @NonNull
  public final TextView txtVersion;

  private VersionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull TextView btnNotNow,
      @NonNull COUIButton btnUpdate, @NonNull MaxHeightScrollView contentScrollView,
      @NonNull ImageView imgIcon, @NonNull TextView txtDialogTitle, @NonNull TextView txtTitle,
      @NonNull TextView txtUpdateContent, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNotNow = btnNotNow;
    this.btnUpdate = btnUpdate;
    this.contentScrollView = contentScrollView;
    this.imgIcon = imgIcon;
    this.txtDialogTitle = txtDialogTitle;
    this.txtTitle = txtTitle;
    this.txtUpdateContent = txtUpdateContent;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root instead of the parent, and
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.version_dialog_layout, parent, false);
    // Attaching requires a non-null parent; the one-argument inflate passes false and never
    // reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to its ID; the throw below runs only on that
    // path.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_update;
      COUIButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      MaxHeightScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_content;
      TextView txtUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateContent == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Runs only after all nine views are found; a root other than a LinearLayout fails this
      // cast.
      return new VersionDialogLayoutBinding((LinearLayout) rootView, btnCancel, btnNotNow, btnUpdate,
          contentScrollView, imgIcon, txtDialogTitle, txtTitle, txtUpdateContent, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
