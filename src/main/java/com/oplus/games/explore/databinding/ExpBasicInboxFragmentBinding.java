/*
 * Binds a layout with a ConstraintLayout root, finding a RecyclerView, a refresh layout, a top bar
 * and a plain View and keeping them in final fields. inflate creates the tree and hands its root
 * to bind. bind returns the filled object only when all four children exist and otherwise throws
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

import com.oplus.games.explore.R;
import com.oplus.games.views.ExpTopBarLayout;
import com.oplus.games.views.OPRefreshLayout;

public final class ExpBasicInboxFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView expRecycle;

  @NonNull
  public final OPRefreshLayout expRefresh;

  @NonNull
  public final ExpTopBarLayout topTitle;

  @NonNull
  public final View viewInterval;

  private ExpBasicInboxFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView expRecycle, @NonNull OPRefreshLayout expRefresh,
      @NonNull ExpTopBarLayout topTitle, @NonNull View viewInterval) {
    this.root = rootView;
    this.expRecycle = expRecycle;
    this.expRefresh = expRefresh;
    this.topTitle = topTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpBasicInboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBasicInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so bind receives the layout's own root; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.exp_basic_inbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBasicInboxFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Order is exp_recycle, exp_refresh, top_title, view_interval; id is set before each lookup so
    // a break reports exactly the view that failed.
    missingId: {
      id = R.id.exp_recycle;
      RecyclerView expRecycle = ViewBindings.findChildViewById(rootView, id);
      if (expRecycle == null) {
        break missingId;
      }

      id = R.id.exp_refresh;
      OPRefreshLayout expRefresh = ViewBindings.findChildViewById(rootView, id);
      if (expRefresh == null) {
        break missingId;
      }

      id = R.id.top_title;
      ExpTopBarLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // Reached only with all four children present; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ExpBasicInboxFragmentBinding((ConstraintLayout) rootView, expRecycle, expRefresh,
          topTitle, viewInterval);
    }
    // Example: a missing exp_refresh stops at the second check, so top_title and view_interval are
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
