/*
 * Binds a layout that is a single PhotoView to a typed object, with the same view serving as both
 * the root and the image field. inflate loads the layout and passes it to bind, which only checks
 * the root for null and casts it, so no missing-view error can arise.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;
import com.oplus.games.views.photoview.PhotoView;

public final class ExpFragmentDetailGalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView root;

  @NonNull
  public final PhotoView image;

  private ExpFragmentDetailGalleryImageItemBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView ivImage) {
    this.root = rootView;
    this.image = ivImage;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return root;
  }

  @NonNull
  public static ExpFragmentDetailGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentDetailGalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_fragment_detail_gallery_image_item, parent, false);
    if (attachToParent) {
      // Adds the view only after inflating with attachToParent false, so passing true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentDetailGalleryImageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // No child lookup follows, so this check is the only guard against a null root before the
      // cast.
      throw new NullPointerException("rootView");
    }

    // The image is the root itself, so image and root always refer to the same object; a root of
    // any other type throws ClassCastException here.
    PhotoView ivImage = (PhotoView) rootView;

    return new ExpFragmentDetailGalleryImageItemBinding((PhotoView) rootView, ivImage);
  }
}
