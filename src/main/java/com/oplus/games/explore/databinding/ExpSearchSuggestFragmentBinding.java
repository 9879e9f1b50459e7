/*
 * Binds the exp_search_suggest_fragment layout, whose root is itself a RecyclerView, so
 * suggestList and getRoot return the same object. inflate inflates the layout without attaching
 * it, attaches it only when asked, and passes the root to bind, which only checks for null and
 * casts.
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

public final class ExpSearchSuggestFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView suggestList;

  private ExpSearchSuggestFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSuggest) {
    this.root = rootView;
    this.suggestList = rvSuggest;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ExpSearchSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpSearchSuggestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the RecyclerView, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.exp_search_suggest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpSearchSuggestFragmentBinding bind(@NonNull View rootView) {
    // An explicit null check, because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvSuggest = (RecyclerView) rootView;

    return new ExpSearchSuggestFragmentBinding((RecyclerView) rootView, rvSuggest);
  }
}
