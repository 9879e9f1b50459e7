/*
 * Binds the community post list layout, whose root view is itself the FlingRecyclerView, so no
 * child lookup is needed. inflate builds the layout and passes it to bind, which casts the root
 * and stores it both as root and as rvPost.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.fling.FlingRecyclerView;

public final class CenterCommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final FlingRecyclerView root;

  /**
   * This is the same object as root, since the layout has no wrapper around the list.
   */
  @NonNull
  public final FlingRecyclerView rvPost;

  private CenterCommunityFragmentBinding(@NonNull FlingRecyclerView rootView,
      @NonNull FlingRecyclerView rvPost) {
    this.root = rootView;
    this.rvPost = rvPost;
  }

  @Override
  @NonNull
  public FlingRecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static CenterCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCommunityFragmentBinding bind(@NonNull View rootView) {
    // The explicit check is needed because bind does no lookup that would otherwise fail on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FlingRecyclerView throws ClassCastException here.
    FlingRecyclerView rvPost = (FlingRecyclerView) rootView;

    return new CenterCommunityFragmentBinding((FlingRecyclerView) rootView, rvPost);
  }
}
