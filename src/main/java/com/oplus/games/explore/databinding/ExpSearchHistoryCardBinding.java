/*
 * Binds the exp_search_history_card layout, whose root is itself the title TextView, so titleText
 * and getRoot return the same object. inflate inflates the layout without attaching it, adds it to
 * the parent only when asked, and hands the root to bind. bind needs no ID lookup; it only casts
 * the root.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.explore.R;

public final class ExpSearchHistoryCardBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView titleText;

  private ExpSearchHistoryCardBinding(@NonNull TextView rootView,
      @NonNull TextView tvSearchHistoryTitle) {
    this.root = rootView;
    this.titleText = tvSearchHistoryTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ExpSearchHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpSearchHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the TextView itself, not the
    // parent.
    View root = inflater.inflate(R.layout.exp_search_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpSearchHistoryCardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check is what rejects
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root view is the title, and a root that is not a TextView
    // throws ClassCastException here.
    TextView tvSearchHistoryTitle = (TextView) rootView;

    return new ExpSearchHistoryCardBinding((TextView) rootView, tvSearchHistoryTitle);
  }
}
