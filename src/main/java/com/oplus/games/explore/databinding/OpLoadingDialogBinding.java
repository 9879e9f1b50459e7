/*
 * Binds the op_loading_dialog layout, a RelativeLayout root with one TextView held as
 * progressHint. Inflation goes through inflate into bind, which looks up progress_hint. It either
 * returns a binding holding that view and the root, or throws a NullPointerException carrying that
 * id's resource name.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class OpLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressHint;

  private OpLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView progressHint) {
    this.rootView = rootView;
    this.progressHint = progressHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the layout params,
    // while the attachToParent flag below decides whether the view is added.
    View root = inflater.inflate(R.layout.op_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpLoadingDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progress_hint;
      TextView progressHint = ViewBindings.findChildViewById(rootView, id);
      if (progressHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and the hint view is the only required
      // child.
      return new OpLoadingDialogBinding((RelativeLayout) rootView, progressHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
