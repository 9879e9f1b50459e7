/*
 * Binds the layout_multi_images_card_cover layout. Its GradientConstraintLayout root contains
 * three RoundImageView slots, a LinearLayout of images and a ViewPager. Both inflate overloads
 * converge on bind, which resolves the five ids in field order and builds the binding only when
 * each is present. The first unresolved id is turned into its resource name and thrown as a
 * NullPointerException. Because only bind calls the private constructor, every binding holds
 * non-null references to all five views.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.oplus.common.view.GradientConstraintLayout;
import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class LayoutMultiImagesCardCoverBinding implements ViewBinding {
  /**
   * Typed as GradientConstraintLayout, so getRoot returns that type directly; bind casts the
   * inflated root to it.
   */
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final RoundImageView contentImg1;

  @NonNull
  public final RoundImageView contentImg2;

  @NonNull
  public final RoundImageView contentImg3;

  @NonNull
  public final LinearLayout llMultiImages;

  @NonNull
  public final ViewPager vpMultiImages;

  private LayoutMultiImagesCardCoverBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull RoundImageView contentImg1, @NonNull RoundImageView contentImg2,
      @NonNull RoundImageView contentImg3, @NonNull LinearLayout llMultiImages,
      @NonNull ViewPager vpMultiImages) {
    this.rootView = rootView;
    this.contentImg1 = contentImg1;
    this.contentImg2 = contentImg2;
    this.contentImg3 = contentImg3;
    this.llMultiImages = llMultiImages;
    this.vpMultiImages = vpMultiImages;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiImagesCardCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiImagesCardCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind gets this layout's root. A given parent only sets the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_multi_images_card_cover, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiImagesCardCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run content_img1, content_img2, content_img3, ll_multi_images, vp_multi_images.
    // If content_img3 and vp_multi_images are both absent, id is R.id.content_img3 at the break,
    // so only content_img3 is reported.
    missingId: {
      id = R.id.content_img1;
      RoundImageView contentImg1 = ViewBindings.findChildViewById(rootView, id);
      if (contentImg1 == null) {
        break missingId;
      }

      id = R.id.content_img2;
      RoundImageView contentImg2 = ViewBindings.findChildViewById(rootView, id);
      if (contentImg2 == null) {
        break missingId;
      }

      id = R.id.content_img3;
      RoundImageView contentImg3 = ViewBindings.findChildViewById(rootView, id);
      if (contentImg3 == null) {
        break missingId;
      }

      id = R.id.ll_multi_images;
      LinearLayout llMultiImages = ViewBindings.findChildViewById(rootView, id);
      if (llMultiImages == null) {
        break missingId;
      }

      id = R.id.vp_multi_images;
      ViewPager vpMultiImages = ViewBindings.findChildViewById(rootView, id);
      if (vpMultiImages == null) {
        break missingId;
      }

      // Requires the layout root to be a GradientConstraintLayout; any other root throws
      // ClassCastException.
      return new LayoutMultiImagesCardCoverBinding((GradientConstraintLayout) rootView, contentImg1,
          contentImg2, contentImg3, llMultiImages, vpMultiImages);
    }
    // Names the missing child by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
