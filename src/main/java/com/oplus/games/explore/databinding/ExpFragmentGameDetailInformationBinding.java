/*
 * Inflates the game detail information layout, whose root is a NestedScrollableHost, and exposes
 * its gallery RecyclerView; inflate and inflateWithParent both end in bind, which throws if the
 * gallery cannot be found below the root.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.information.NestedScrollableHost;

public final class ExpFragmentGameDetailInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView galleryList;

  private ExpFragmentGameDetailInformationBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView galleryList) {
    this.rootView = rootView;
    this.galleryList = galleryList;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentGameDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null , false);
  }

  @NonNull
  public static ExpFragmentGameDetailInformationBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the explicit addView
    // step below.
    View view = inflater.inflate(R.layout.exp_fragment_game_detail_information, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return ExpFragmentGameDetailInformationBinding.bind(view);
  }

  @NonNull
  public static ExpFragmentGameDetailInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child, so this id is always the one named when bind fails on a missing
      // view.
      id = R.id.rvGallery;
      RecyclerView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollableHost; any other root type throws
      // ClassCastException here.
      return new ExpFragmentGameDetailInformationBinding((NestedScrollableHost) rootView, galleryList);
    }
    // Turns the id into its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
