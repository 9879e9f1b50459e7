/*
 * Binds the exp_bg_preview_activity layout, which combines an included header with two icons, four
 * text views and a divider, all resolved under a ConstraintLayout root. The inflate overloads
 * inflate the layout and delegate to bind, which checks each ID in a fixed order. The header is
 * wrapped in its own ExpUsercenterHeaderBinding during that pass, so callers reach its views
 * through a nested binding rather than through this class. Every field is set once in the private
 * constructor and never changes afterwards.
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

public final class ExpBgPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the binding of the included header, not the header View itself; its root is the view
   * found under expanded_header_layout.
   */
  @NonNull
  public final ExpUsercenterHeaderBinding expandedHeader;

  @NonNull
  public final ImageView previewBackIcon;

  @NonNull
  public final ImageView previewDoneIcon;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView postsText;

  @NonNull
  public final TextView repliesText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private ExpBgPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpUsercenterHeaderBinding expandedHeaderLayout, @NonNull ImageView ivPreviewBack,
      @NonNull ImageView ivPreviewDone, @NonNull TextView tvPreviewComents,
      @NonNull TextView tvPreviewPosts, @NonNull TextView tvPreviewReplies,
      @NonNull TextView tvPreviewTitle, @NonNull View vLine) {
    this.rootLayout = rootView;
    this.expandedHeader = expandedHeaderLayout;
    this.previewBackIcon = ivPreviewBack;
    this.previewDoneIcon = ivPreviewDone;
    this.commentsText = tvPreviewComents;
    this.postsText = tvPreviewPosts;
    this.repliesText = tvPreviewReplies;
    this.titleText = tvPreviewTitle;
    this.divider = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExpBgPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpBgPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exp_bg_preview_activity, parent, false);
    // Adding happens here rather than inside the inflater, so a true flag with a null parent fails
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpBgPreviewActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The header is searched for first, so a layout that lacks both the header and later views
      // reports expanded_header_layout.
      id = R.id.expanded_header_layout;
      View expandedHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeaderLayout == null) {
        break missingId;
      }
      // ExpUsercenterHeaderBinding.bind runs before the remaining lookups; whatever it does with
      // the header view happens before iv_preview_back is checked.
      ExpUsercenterHeaderBinding expandedHeader = ExpUsercenterHeaderBinding.bind(expandedHeaderLayout);

      id = R.id.iv_preview_back;
      ImageView ivPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBack == null) {
        break missingId;
      }

      id = R.id.iv_preview_done;
      ImageView ivPreviewDone = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewDone == null) {
        break missingId;
      }

      id = R.id.tv_preview_coments;
      TextView tvPreviewComents = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewComents == null) {
        break missingId;
      }

      id = R.id.tv_preview_posts;
      TextView tvPreviewPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewPosts == null) {
        break missingId;
      }

      id = R.id.tv_preview_replies;
      TextView tvPreviewReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewReplies == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view type carrying v_line satisfies this lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; a different root type throws
      // ClassCastException even though every lookup passed.
      return new ExpBgPreviewActivityBinding((ConstraintLayout) rootView, expandedHeader,
          ivPreviewBack, ivPreviewDone, tvPreviewComents, tvPreviewPosts, tvPreviewReplies,
          tvPreviewTitle, vLine);
    }
    // Only a break leads here, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
