/*
 * Gives typed access to the fragment_reviews layout. Its root ConstraintLayout also serves as the
 * clReviews field, and a floating action button and a RecyclerView are found by id. bind checks
 * the two child ids in order and throws naming the first absent one.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oplus.games.explore.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clReviews;

  @NonNull
  public final FloatingActionButton fabBackUp;

  @NonNull
  public final RecyclerView rvReviews;

  private FragmentReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReviews, @NonNull FloatingActionButton fabBackUp,
      @NonNull RecyclerView rvReviews) {
    this.rootView = rootView;
    this.clReviews = clReviews;
    this.fabBackUp = fabBackUp;
    this.rvReviews = rvReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after the
    // detached inflate.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With fab_back_up present and rv_reviews absent, id holds rv_reviews at the break and that
    // name appears in the message.
    missingId: {
      // The root is cast directly, so no null check runs for it, and a root of another type fails
      // here with ClassCastException before any lookup.
      ConstraintLayout clReviews = (ConstraintLayout) rootView;

      id = R.id.fab_back_up;
      FloatingActionButton fabBackUp = ViewBindings.findChildViewById(rootView, id);
      if (fabBackUp == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      return new FragmentReviewsBinding((ConstraintLayout) rootView, clReviews, fabBackUp,
          rvReviews);
    }
    // Maps the failing id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
