/*
 * Wraps the op_list_end_text2 layout, whose root is itself a TextView, so there are no children to
 * look up. bind casts the given view and stores the same object as both the root and contentText.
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

public final class OpListEndText2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentText;

  private OpListEndText2Binding(@NonNull TextView rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpListEndText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpListEndText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.op_list_end_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpListEndText2Binding bind(@NonNull View rootView) {
    // Without this check a null argument would pass through both casts unchanged and be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentText and getRoot return the same TextView; a cast failure here means the layout root
    // is not a TextView.
    TextView contentText = (TextView) rootView;

    return new OpListEndText2Binding((TextView) rootView, contentText);
  }
}
