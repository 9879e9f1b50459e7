/*
 * Binds op_help_and_feedback to its two text views under a COUIPercentWidthFrameLayout root;
 * inflate builds the tree and bind finds tv_help_subtitle, then tv_help_title, throwing with the
 * first id that is missing. Field names differ from the ids: helpSubtitle holds tv_help_subtitle
 * and helpTitle holds tv_help_title.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthFrameLayout;
import com.oplus.games.mygames.R;

public final class OpHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final COUIPercentWidthFrameLayout rootView;

  @NonNull
  public final TextView helpSubtitle;

  @NonNull
  public final TextView helpTitle;

  private OpHelpAndFeedbackBinding(@NonNull COUIPercentWidthFrameLayout rootView,
      @NonNull TextView tvHelpSubtitle, @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.helpSubtitle = tvHelpSubtitle;
    this.helpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public COUIPercentWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent; when attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.op_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpHelpAndFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id still naming the lookup that returned null, so no
    // half-built binding is returned.
    missingId: {
      id = R.id.tv_help_subtitle;
      TextView tvHelpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new OpHelpAndFeedbackBinding((COUIPercentWidthFrameLayout) rootView, tvHelpSubtitle,
          tvHelpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
