/*
 * Binds the collected-threads screen layout. It has the same shape as the collected-games screen
 * but inflates its own layout resource and names its list rvThread. A FrameLayout root holds a
 * divider, an empty-state view, a loading view and the RecyclerView. inflate delegates to bind,
 * which resolves all four children before the private constructor stores them.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.EmptyContentView;
import com.oplus.common.view.LoadingView;
import com.oplus.games.explore.R;

public final class CenterCollectThreadFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EmptyContentView layoutEmpty;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvThread;

  private CenterCollectThreadFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerLine, @NonNull EmptyContentView layoutEmpty,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvThread) {
    this.root = rootView;
    this.dividerLine = dividerLine;
    this.layoutEmpty = layoutEmpty;
    this.loadingView = loadingView;
    this.rvThread = rvThread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterCollectThreadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCollectThreadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so that addView below does the attaching. Passing attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.center_collect_thread_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCollectThreadFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Success returns from inside the block, so a break always means a child was absent. For
    // example, a missing rv_thread leaves id at R.id.rv_thread after the first three lookups
    // succeeded.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptyContentView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_thread;
      RecyclerView rvThread = ViewBindings.findChildViewById(rootView, id);
      if (rvThread == null) {
        break missingId;
      }

      return new CenterCollectThreadFragmentBinding((FrameLayout) rootView, dividerLine, layoutEmpty,
          loadingView, rvThread);
    }
    // getResourceName gives the id's full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
