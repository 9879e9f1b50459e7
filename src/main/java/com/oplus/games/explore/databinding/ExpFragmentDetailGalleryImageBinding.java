/*
 * Binds a layout that is nothing but a ViewPager2 to a typed object, and exposes the pager both as
 * the root and as the gallery field. inflate loads the layout and passes it to bind, which
 * performs no child lookups.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.oplus.games.explore.R;

public final class ExpFragmentDetailGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 root;

  @NonNull
  public final ViewPager2 gallery;

  private ExpFragmentDetailGalleryImageBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 vpGallery) {
    this.root = rootView;
    this.gallery = vpGallery;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return root;
  }

  @NonNull
  public static ExpFragmentDetailGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentDetailGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_fragment_detail_gallery_image, parent, false);
    if (attachToParent) {
      // Attaching happens after inflating with attachToParent false, so passing true with a null
      // parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentDetailGalleryImageBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookup nothing else would reject a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The gallery is the root itself; a root of any other type throws ClassCastException here.
    ViewPager2 vpGallery = (ViewPager2) rootView;

    return new ExpFragmentDetailGalleryImageBinding((ViewPager2) rootView, vpGallery);
  }
}
