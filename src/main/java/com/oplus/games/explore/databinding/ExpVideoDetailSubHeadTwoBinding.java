/*
 * Binds the exp_video_detail_sub_head_two layout to a holder of its root ConstraintLayout, a
 * Group, two TextViews and an ImageView. Inflation and binding of an existing view both go through
 * bind. bind resolves the four children in order and returns the holder only when every one is
 * found. Otherwise it throws with the name of the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;

public final class ExpVideoDetailSubHeadTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it changes the visibility of the views it
   * references, so hiding this field affects all of those views together.
   */
  @NonNull
  public final Group expSortGroup;

  @NonNull
  public final TextView expSortRule;

  @NonNull
  public final TextView expSortRuleHint;

  @NonNull
  public final ImageView expSortRuleImg;

  private ExpVideoDetailSubHeadTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group expSortGroup, @NonNull TextView expSortRule,
      @NonNull TextView expSortRuleHint, @NonNull ImageView expSortRuleImg) {
    this.rootView = rootView;
    this.expSortGroup = expSortGroup;
    this.expSortRule = expSortRule;
    this.expSortRuleHint = expSortRuleHint;
    this.expSortRuleImg = expSortRuleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpVideoDetailSubHeadTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpVideoDetailSubHeadTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.exp_video_detail_sub_head_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpVideoDetailSubHeadTwoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.exp_sort_group;
      Group expSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (expSortGroup == null) {
        break missingId;
      }

      id = R.id.exp_sort_rule;
      TextView expSortRule = ViewBindings.findChildViewById(rootView, id);
      if (expSortRule == null) {
        break missingId;
      }

      id = R.id.exp_sort_rule_hint;
      TextView expSortRuleHint = ViewBindings.findChildViewById(rootView, id);
      if (expSortRuleHint == null) {
        break missingId;
      }

      id = R.id.exp_sort_rule_img;
      ImageView expSortRuleImg = ViewBindings.findChildViewById(rootView, id);
      if (expSortRuleImg == null) {
        break missingId;
      }

      // The cast requires the root of exp_video_detail_sub_head_two to be a ConstraintLayout.
      return new ExpVideoDetailSubHeadTwoBinding((ConstraintLayout) rootView, expSortGroup,
          expSortRule, expSortRuleHint, expSortRuleImg);
    }
    // Only a break lands here; if exp_sort_rule_hint is absent, exp_sort_group and exp_sort_rule
    // are found first, and the exception names exp_sort_rule_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
