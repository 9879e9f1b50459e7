/*
 * Binds the fragment_explore_level3 layout, which holds a floating action button and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind looks up the button,
 * then the list, and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentExploreLevel3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabBackUp;

  @NonNull
  public final RecyclerView rvExplore;

  /**
   * Private, so a binding can only come from bind with both views already found.
   */
  private FragmentExploreLevel3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabBackUp, @NonNull RecyclerView rvExplore) {
    this.rootView = rootView;
    this.fabBackUp = fabBackUp;
    this.rvExplore = rvExplore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreLevel3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied, and the caller must add the
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreLevel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore_level3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreLevel3Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Setting id before the lookup lets the failure path report fab_back_up if it is absent;
      // rv_explore is checked only after that.
      id = R.id.fab_back_up;
      FloatingActionButton fabBackUp = ViewBindings.findChildViewById(rootView, id);
      if (fabBackUp == null) {
        break missingId;
      }

      id = R.id.rv_explore;
      RecyclerView rvExplore = ViewBindings.findChildViewById(rootView, id);
      if (rvExplore == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentExploreLevel3Binding((ConstraintLayout) rootView, fabBackUp, rvExplore);
    }
    // Turns the ID left in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
