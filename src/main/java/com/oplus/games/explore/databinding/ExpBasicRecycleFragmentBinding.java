/*
 * Gives callers typed references to the four views of the exp_basic_recycle_fragment layout, plus
 * its RelativeLayout root through getRoot. Both inflate overloads end in bind, which looks up
 * every view once and hands them to the private constructor. A layout missing any required ID
 * fails inside bind with a NullPointerException that names that ID, so a binding is never built
 * with only some of its views.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oplus.games.explore.R;
import com.oplus.games.views.ExpTopBarLayout;
import com.oplus.games.views.NoBottomOPRefreshLayout;

public final class ExpBasicRecycleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final NoBottomOPRefreshLayout refreshLayout;

  @NonNull
  public final FloatingActionButton backUpButton;

  @NonNull
  public final ExpTopBarLayout topTitleLayout;

  private ExpBasicRecycleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView expRecycle, @NonNull NoBottomOPRefreshLayout expRefresh,
      @NonNull FloatingActionButton fabBackUp, @NonNull ExpTopBarLayout topTitle) {
    this.rootLayout = rootView;
    this.recycleView = expRecycle;
    this.refreshLayout = expRefresh;
    this.backUpButton = fabBackUp;
    this.topTitleLayout = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExpBasicRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBasicRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so the root gets layout
    // params suited to that parent while the adding is left to the explicit addView below.
    View root = inflater.inflate(R.layout.exp_basic_recycle_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBasicRecycleFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The order of lookups sets which ID gets reported: if both exp_refresh and top_title were
      // absent, the break happens at exp_refresh and only that name appears.
      id = R.id.exp_recycle;
      RecyclerView expRecycle = ViewBindings.findChildViewById(rootView, id);
      if (expRecycle == null) {
        break missingId;
      }

      id = R.id.exp_refresh;
      NoBottomOPRefreshLayout expRefresh = ViewBindings.findChildViewById(rootView, id);
      if (expRefresh == null) {
        break missingId;
      }

      id = R.id.fab_back_up;
      FloatingActionButton fabBackUp = ViewBindings.findChildViewById(rootView, id);
      if (fabBackUp == null) {
        break missingId;
      }

      id = R.id.top_title;
      ExpTopBarLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException after all four lookups succeed.
      return new ExpBasicRecycleFragmentBinding((RelativeLayout) rootView, expRecycle, expRefresh,
          fabBackUp, topTitle);
    }
    // Only a break reaches this line, with id still holding the failed ID; getResourceName turns
    // it into the readable package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
