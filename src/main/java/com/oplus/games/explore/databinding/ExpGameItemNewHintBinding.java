/*
 * Binds the expandable hint item layout: an ExpandableLayout, a hint icon, and three text views
 * for the title, its details label and the details content. inflate loads
 * R.layout.exp_game_item_new_hint and passes the root to bind. bind resolves each child by id and
 * builds the binding, or throws naming the first id it did not find.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.views.ExpandableLayout;

public final class ExpGameItemNewHintBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind. Unlike the children, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout expandableHint;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleDetailsText;

  @NonNull
  public final TextView titleDetailsContentText;

  /**
   * Private: only bind constructs it, after checking that all five children are present.
   */
  private ExpGameItemNewHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expHintExpand, @NonNull ImageView hint, @NonNull TextView title,
      @NonNull TextView titleDetails, @NonNull TextView titleDetailsContent) {
    this.rootView = rootView;
    this.expandableHint = expHintExpand;
    this.hintIcon = hint;
    this.titleText = title;
    this.titleDetailsText = titleDetails;
    this.titleDetailsContentText = titleDetailsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpGameItemNewHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpGameItemNewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, and the parent is
    // used only for layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exp_game_item_new_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpGameItemNewHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order exp_hint_expand, hint, title, title_details, title_details_content.
    // The first null breaks out with id set to that id, so later children are never searched.
    missingId: {
      id = R.id.exp_hint_expand;
      ExpandableLayout expHintExpand = ViewBindings.findChildViewById(rootView, id);
      if (expHintExpand == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_details;
      TextView titleDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDetails == null) {
        break missingId;
      }

      id = R.id.title_details_content;
      TextView titleDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailsContent == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new ExpGameItemNewHintBinding((ConstraintLayout) rootView, expHintExpand, hint, title,
          titleDetails, titleDetailsContent);
    }
    // Turns the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
