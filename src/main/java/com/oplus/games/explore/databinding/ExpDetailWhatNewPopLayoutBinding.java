/*
 * Binds a RelativeLayout-rooted layout with a close ImageView, a NestedScrollView and four
 * TextViews, and gives each a typed public field. Both inflate overloads end in bind on the
 * inflated exp_detail_what_new_pop_layout root. bind looks up the six children in declaration
 * order and throws a NullPointerException with the resource name of the first missing one. Only
 * when all six are found is the root cast to RelativeLayout and the binding built.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpDetailWhatNewPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Looked up on its own, just like the text views. bind does not check where in the tree under
   * the root each view sits.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAboutNewTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAboutValue;

  @NonNull
  public final TextView txtWhatNewValue;

  private ExpDetailWhatNewPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAboutNewTitle, @NonNull TextView tvTitle, @NonNull TextView txtAboutValue,
      @NonNull TextView txtWhatNewValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.scrollView = scrollView;
    this.tvAboutNewTitle = tvAboutNewTitle;
    this.tvTitle = tvTitle;
    this.txtAboutValue = txtAboutValue;
    this.txtWhatNewValue = txtWhatNewValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpDetailWhatNewPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either through the return, once all six lookups succeed, or
    // through a break at the first null, which skips every later lookup.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_about_new_title;
      TextView tvAboutNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_about_value;
      TextView txtAboutValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutValue == null) {
        break missingId;
      }

      id = R.id.txt_what_new_value;
      TextView txtWhatNewValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatNewValue == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root of the wrong type therefore shows
      // up as a ClassCastException only when no child is missing.
      return new ExpDetailWhatNewPopLayoutBinding((RelativeLayout) rootView, btnClose, scrollView,
          tvAboutNewTitle, tvTitle, txtAboutValue, txtWhatNewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpDetailWhatNewPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpDetailWhatNewPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only for layout params. The false flag keeps the inflater
    // from attaching, and the check that follows does that step itself.
    View root = inflater.inflate(R.layout.exp_detail_what_new_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
