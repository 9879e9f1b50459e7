/*
 * Binds the exp_userprofile_pop layout to a holder of its root LinearLayout and four TextViews, so
 * callers reach those views through fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order. It then either builds
 * the holder or throws, naming the first id it could not find. The fields are final and point at
 * views inside the inflated hierarchy.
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

public final class ExpUserprofilePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActAll;

  @NonNull
  public final TextView tvActPublished;

  @NonNull
  public final TextView tvActReplies;

  @NonNull
  public final TextView tvActReviews;

  private ExpUserprofilePopBinding(@NonNull LinearLayout rootView, @NonNull TextView actAll,
      @NonNull TextView actPublished, @NonNull TextView actReplies, @NonNull TextView actReviews) {
    this.rootView = rootView;
    this.tvActAll = actAll;
    this.tvActPublished = actPublished;
    this.tvActReplies = actReplies;
    this.tvActReviews = actReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpUserprofilePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpUserprofilePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the inflater use parent for layout
    // params while attachment follows attachToParent; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.exp_userprofile_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpUserprofilePopBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_act_all;
      TextView actAll = ViewBindings.findChildViewById(rootView, id);
      if (actAll == null) {
        break missingId;
      }

      id = R.id.tv_act_published;
      TextView actPublished = ViewBindings.findChildViewById(rootView, id);
      if (actPublished == null) {
        break missingId;
      }

      id = R.id.tv_act_replies;
      TextView actReplies = ViewBindings.findChildViewById(rootView, id);
      if (actReplies == null) {
        break missingId;
      }

      id = R.id.tv_act_reviews;
      TextView actReviews = ViewBindings.findChildViewById(rootView, id);
      if (actReviews == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ExpUserprofilePopBinding((LinearLayout) rootView, actAll, actPublished,
          actReplies, actReviews);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, if
    // tv_act_replies is absent, the first two lookups pass and the message names tv_act_replies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
