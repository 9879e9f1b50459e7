/*
 * Binds a spinner item layout that consists of a single CheckedTextView, so bind only casts the
 * root and never looks up a child.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.games.mygames.R;

import java.util.Objects;

public final class DefaultSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same instance as rootView, because bind assigns the single cast root to both fields.
   */
  @NonNull
  public final CheckedTextView text;

  private DefaultSpinnerItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attachment happens below, so bind receives the
    // CheckedTextView itself.
    View root = inflater.inflate(R.layout.default_spinner_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSpinnerItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, while a non-null root of another class
    // fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    CheckedTextView text = (CheckedTextView) rootView;
    return new DefaultSpinnerItemBinding((CheckedTextView) rootView, text);
  }
}
