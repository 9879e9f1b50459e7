/*
 * Gives typed access to a layout with a LinearLayout root holding an ImageView and a TextView.
 * inflate loads exp_community_popup_window_more2_item without attaching it, adds it to the parent
 * when asked, and then calls bind. bind looks up the two children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpCommunityPopupWindowMore2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expCommunityPopupWindowMore2ImageView;

  @NonNull
  public final TextView expCommunityPopupWindowMore2TextView;

  private ExpCommunityPopupWindowMore2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expCommunityPopupWindowMore2ImageView,
      @NonNull TextView expCommunityPopupWindowMore2TextView) {
    this.rootView = rootView;
    this.expCommunityPopupWindowMore2ImageView = expCommunityPopupWindowMore2ImageView;
    this.expCommunityPopupWindowMore2TextView = expCommunityPopupWindowMore2TextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCommunityPopupWindowMore2ItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // The image is looked up first, then the text. If both are missing, only the image id is
    // reported, because the first break skips the second lookup.
    missingId: {
      id = R.id.exp_community_popup_window_more2_imageView;
      ImageView expCommunityPopupWindowMore2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (expCommunityPopupWindowMore2ImageView == null) {
        break missingId;
      }

      id = R.id.exp_community_popup_window_more2_textView;
      TextView expCommunityPopupWindowMore2TextView = ViewBindings.findChildViewById(rootView, id);
      if (expCommunityPopupWindowMore2TextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException rather than the missing-view message.
      return new ExpCommunityPopupWindowMore2ItemBinding((LinearLayout) rootView, expCommunityPopupWindowMore2ImageView, expCommunityPopupWindowMore2TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpCommunityPopupWindowMore2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCommunityPopupWindowMore2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without attaching it. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.exp_community_popup_window_more2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
