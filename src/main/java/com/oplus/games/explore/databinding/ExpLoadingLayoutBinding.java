/*
 * Binds the exp_loading_layout, a LinearLayout root with a single hint text view, either by
 * inflating it or by passing an existing view to bind, which throws if tv_hint is absent.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

/**
 * Unlike the other bindings, the root here is a LinearLayout.
 */
public final class ExpLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView hint;

  /**
   * Only bind calls this, after tv_hint was found.
   */
  private ExpLoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHint) {
    this.root = rootView;
    this.hint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout's own root comes back for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.exp_loading_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can be reported is tv_hint.
    missingId: {
      id = R.id.tv_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ExpLoadingLayoutBinding((LinearLayout) rootView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
