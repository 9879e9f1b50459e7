/*
 * Binds the exp_uc_dynamic_record_fragment layout: a PullToRefreshLayout root with one
 * RecyclerView child. inflate inflates the layout without attaching it, attaches it only when
 * asked, and passes the root to bind. bind finds the list by ID and builds the binding, or throws
 * NullPointerException naming that ID if it is missing.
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

import com.oplus.common.paging.widget.PullToRefreshLayout;
import com.oplus.games.explore.R;

public final class ExpUcDynamicRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout root;

  /**
   * Bound from R.id.exp_recycle.
   */
  @NonNull
  public final RecyclerView recycleList;

  private ExpUcDynamicRecordFragmentBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull RecyclerView expRecycle) {
    this.root = rootView;
    this.recycleList = expRecycle;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    // getRoot gives the pull-to-refresh container rather than the list, so callers reach the list
    // through recycleList.
    return root;
  }

  @NonNull
  public static ExpUcDynamicRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUcDynamicRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the PullToRefreshLayout, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.exp_uc_dynamic_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpUcDynamicRecordFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    // With only one required view, breaking out here always reports exp_recycle.
    missingId: {
      id = R.id.exp_recycle;
      RecyclerView expRecycle = ViewBindings.findChildViewById(rootView, id);
      if (expRecycle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a PullToRefreshLayout.
      return new ExpUcDynamicRecordFragmentBinding((PullToRefreshLayout) rootView, expRecycle);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
