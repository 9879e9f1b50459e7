/*
 * Binds the layout of an explore tab, whose root is a ConstraintLayout, to a RoundImageView and a
 * TextView. inflate loads the layout and passes it to bind. bind finds both children by ID, throws
 * naming the first one that is absent, and otherwise casts the root and builds the object.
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

public final class ExpFragmentExploreTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Resolved from the app's own red_point ID, unlike text, which uses a platform ID.
   */
  @NonNull
  public final RoundImageView redPoint;

  @NonNull
  public final TextView text;

  private ExpFragmentExploreTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView redPoint, @NonNull TextView text) {
    this.root = rootView;
    this.redPoint = redPoint;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpFragmentExploreTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentExploreTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_fragment_explore_tab_item, parent, false);
    if (attachToParent) {
      // Inflation never attaches the view; it is added here, so a null parent with attachToParent
      // true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentExploreTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.red_point;
      // Searched for first, so when both views are absent the message names red_point.
      RoundImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // This is the platform ID android.R.id.text1, not an R ID. The layout must
      // declare @android:id/text1, and a missing view is reported as android:id/text1.
      id = android.R.id.text1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both children were found, so only a root that is not a ConstraintLayout can fail here,
      // with ClassCastException.
      return new ExpFragmentExploreTabItemBinding((ConstraintLayout) rootView, redPoint, text);
    }
    // getResourceName resolves the framework ID as well, since the same lookup handles both app
    // and platform IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
