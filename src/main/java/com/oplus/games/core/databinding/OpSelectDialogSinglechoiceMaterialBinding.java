/*
 * Wraps a layout whose root is itself a CheckedTextView, so binding needs no child lookup. inflate
 * creates the view and passes it to bind, which only checks for null and casts; rootView and
 * checkedText then reference the same object.
 */
package com.oplus.games.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.core.R;

public final class OpSelectDialogSinglechoiceMaterialBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  private OpSelectDialogSinglechoiceMaterialBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpSelectDialogSinglechoiceMaterialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpSelectDialogSinglechoiceMaterialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.op_select_dialog_singlechoice_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpSelectDialogSinglechoiceMaterialBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because bind does no lookup that would otherwise reject a
    // null root; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a CheckedTextView.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new OpSelectDialogSinglechoiceMaterialBinding((CheckedTextView) rootView, checkedText);
  }
}
