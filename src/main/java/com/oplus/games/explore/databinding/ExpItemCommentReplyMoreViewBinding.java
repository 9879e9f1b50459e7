/*
 * Binds the exp_item_comment_reply_more_view layout, a LinearLayout root holding one required
 * TextView, show_all_comments. inflate builds the tree and hands it to bind, which throws
 * NullPointerException naming show_all_comments if that child is absent.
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

public final class ExpItemCommentReplyMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showAllComments;

  private ExpItemCommentReplyMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showAllComments) {
    this.rootView = rootView;
    this.showAllComments = showAllComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpItemCommentReplyMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpItemCommentReplyMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true adds the root to parent after inflating, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.exp_item_comment_reply_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpItemCommentReplyMoreViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the failure path after it can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.show_all_comments;
      TextView showAllComments = ViewBindings.findChildViewById(rootView, id);
      if (showAllComments == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ExpItemCommentReplyMoreViewBinding((LinearLayout) rootView, showAllComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
