/*
 * Wraps a layout whose root is a CardView holding one RecyclerView, and gives typed access to
 * both. Either inflate overload loads exp_community_popup_window_more2 and hands the root to bind.
 * bind finds the RecyclerView under that root, casts the root to CardView and builds the binding.
 * If the RecyclerView is absent, it throws a NullPointerException naming its id.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpCommunityPopupWindowMore2Binding implements ViewBinding {
  /**
   * Kept with its narrow type so that getRoot can return a CardView instead of a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView expCommunityPopupWindowMore2RecyclerView;

  private ExpCommunityPopupWindowMore2Binding(@NonNull CardView rootView,
      @NonNull RecyclerView expCommunityPopupWindowMore2RecyclerView) {
    this.rootView = rootView;
    this.expCommunityPopupWindowMore2RecyclerView = expCommunityPopupWindowMore2RecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpCommunityPopupWindowMore2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block as soon as a lookup finds nothing, and the return inside
    // it is the only normal exit. Code after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.exp_community_popup_window_more2_recyclerView;
      RecyclerView expCommunityPopupWindowMore2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expCommunityPopupWindowMore2RecyclerView == null) {
        break missingId;
      }

      return new ExpCommunityPopupWindowMore2Binding((CardView) rootView, expCommunityPopupWindowMore2RecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpCommunityPopupWindowMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpCommunityPopupWindowMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_community_popup_window_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
