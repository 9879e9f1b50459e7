/*
 * Binds the exp_search_result_fragment layout, whose root is itself a RecyclerView, so resultList
 * and getRoot return the same object. inflate inflates the layout without attaching it, attaches
 * it only when asked, and passes the root to bind, which only checks for null and casts.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;

public final class ExpSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView resultList;

  private ExpSearchResultFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSearchResult) {
    this.root = rootView;
    this.resultList = rvSearchResult;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ExpSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the RecyclerView the returned view, which bind depends on.
    View root = inflater.inflate(R.layout.exp_search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpSearchResultFragmentBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time; this check does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, since no child lookup is made.
    RecyclerView rvSearchResult = (RecyclerView) rootView;

    return new ExpSearchResultFragmentBinding((RecyclerView) rootView, rvSearchResult);
  }
}
