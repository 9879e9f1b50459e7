/*
 * Binds the game tab fragment layout, whose root is a GameNestedScrollView, to typed fields.
 * inflate creates the tree and hands it to bind. bind finds three FragmentContainerView hosts and
 * a LinearLayoutCompat by id. It then uses the root itself as the scroll view instead of searching
 * for it. Any missing child id ends bind with a NullPointerException that names the id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.widget.GameNestedScrollView;

/**
 * Holds the three fragment hosts and their enclosing containers; the fragment hosts need ids so
 * the fragment system can attach fragments to them.
 */
public final class CenterGameTabFragmentBinding implements ViewBinding {
  /**
   * Same object as nsvContent, since bind passes the cast root for both.
   */
  @NonNull
  private final GameNestedScrollView rootView;

  @NonNull
  public final FragmentContainerView commentListFragment;

  @NonNull
  public final FragmentContainerView detailMyReviewFragment;

  @NonNull
  public final FragmentContainerView detailRatingFragment;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * No id lookup stands behind this field; it is the root itself, so it can never be missing, and
   * getRoot and nsvContent always return the same instance.
   */
  @NonNull
  public final GameNestedScrollView nsvContent;

  private CenterGameTabFragmentBinding(@NonNull GameNestedScrollView rootView,
      @NonNull FragmentContainerView commentListFragment,
      @NonNull FragmentContainerView detailMyReviewFragment,
      @NonNull FragmentContainerView detailRatingFragment, @NonNull LinearLayoutCompat llContainer,
      @NonNull GameNestedScrollView nsvContent) {
    this.rootView = rootView;
    this.commentListFragment = commentListFragment;
    this.detailMyReviewFragment = detailMyReviewFragment;
    this.detailRatingFragment = detailRatingFragment;
    this.llContainer = llContainer;
    this.nsvContent = nsvContent;
  }

  @Override
  @NonNull
  public GameNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterGameTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterGameTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.center_game_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterGameTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among the root's descendants; the three fragment containers are checked before
      // llContainer, and the first absent one is the one reported.
      id = R.id.comment_list_fragment;
      FragmentContainerView commentListFragment = ViewBindings.findChildViewById(rootView, id);
      if (commentListFragment == null) {
        break missingId;
      }

      id = R.id.detail_my_review_fragment;
      FragmentContainerView detailMyReviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailMyReviewFragment == null) {
        break missingId;
      }

      id = R.id.detail_rating_fragment;
      FragmentContainerView detailRatingFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailRatingFragment == null) {
        break missingId;
      }

      // Last of the four id checks; after it passes, every required child view is known to exist.
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root view itself is the scroll container.
      GameNestedScrollView nsvContent = (GameNestedScrollView) rootView;

      // The first and last constructor arguments are the same cast root; the layout's top element
      // must be a GameNestedScrollView or the casts throw.
      return new CenterGameTabFragmentBinding((GameNestedScrollView) rootView, commentListFragment,
          detailMyReviewFragment, detailRatingFragment, llContainer, nsvContent);
    }
    // Resolves the failed id to its resource name for the exception text; only the four looked-up
    // ids can reach here, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
