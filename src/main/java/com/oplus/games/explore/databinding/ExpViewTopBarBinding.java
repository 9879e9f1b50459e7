/*
 * Binds the exp_view_top_bar layout to a holder of its root ConstraintLayout and five children.
 * The children are three RoundImageViews, a TextView and a plain View. Both inflate overloads
 * delegate to bind, which resolves each child by id. It returns the holder when all are found and
 * throws for the first missing id. The holder's fields are final and set once in the private
 * constructor.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.explore.R;

public final class ExpViewTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView expNavEndIcon;

  @NonNull
  public final View expNavLine;

  @NonNull
  public final RoundImageView expNavStartIcon;

  @NonNull
  public final TextView expNavTitle;

  @NonNull
  public final RoundImageView expNavTitleIcon;

  private ExpViewTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView expNavEndIcon, @NonNull View expNavLine,
      @NonNull RoundImageView expNavStartIcon, @NonNull TextView expNavTitle,
      @NonNull RoundImageView expNavTitleIcon) {
    this.rootView = rootView;
    this.expNavEndIcon = expNavEndIcon;
    this.expNavLine = expNavLine;
    this.expNavStartIcon = expNavStartIcon;
    this.expNavTitle = expNavTitle;
    this.expNavTitleIcon = expNavTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually only when attachToParent is true, which needs a non-null parent;
    // otherwise parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.exp_view_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpViewTopBarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.exp_nav_end_icon;
      RoundImageView expNavEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (expNavEndIcon == null) {
        break missingId;
      }

      id = R.id.exp_nav_line;
      // Typed as a plain View, so any view class with the exp_nav_line id satisfies it.
      View expNavLine = ViewBindings.findChildViewById(rootView, id);
      if (expNavLine == null) {
        break missingId;
      }

      id = R.id.exp_nav_start_icon;
      RoundImageView expNavStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (expNavStartIcon == null) {
        break missingId;
      }

      id = R.id.exp_nav_title;
      TextView expNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (expNavTitle == null) {
        break missingId;
      }

      id = R.id.exp_nav_title_icon;
      // The declared RoundImageView type is enforced only on assignment; a different view class
      // with this id fails with a ClassCastException.
      RoundImageView expNavTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (expNavTitleIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ExpViewTopBarBinding((ConstraintLayout) rootView, expNavEndIcon, expNavLine,
          expNavStartIcon, expNavTitle, expNavTitleIcon);
    }
    // Reached only by a break; if exp_nav_title is absent, the three earlier lookups pass and the
    // message names exp_nav_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
