/*
 * Binds exp_fragment_reply_layout to four typed child views held in final fields. Both inflate
 * methods end in bind, which looks up exp_refresh, exp_reply_edit, exp_reply_list and top_title in
 * that order. It throws a NullPointerException naming the first absent ID, so a binding only
 * exists with every field set.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.explore.main.view.ExpCommentEditView;
import com.oplus.games.views.ExpTopBarLayout;
import com.oplus.games.views.OPRefreshLayout;

public final class ExpFragmentReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from their IDs: refreshLayout comes from exp_refresh, replyEdit from
   * exp_reply_edit, and topTitleBar from top_title. Search by ID when changing the layout XML.
   */
  @NonNull
  public final OPRefreshLayout refreshLayout;

  @NonNull
  public final ExpCommentEditView replyEdit;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final ExpTopBarLayout topTitleBar;

  private ExpFragmentReplyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull OPRefreshLayout refreshLayout, @NonNull ExpCommentEditView replyEdit,
      @NonNull RecyclerView replyList, @NonNull ExpTopBarLayout topTitleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.replyEdit = replyEdit;
    this.replyList = replyList;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpFragmentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpFragmentReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exp_fragment_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpFragmentReplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, and id then still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.exp_refresh;
      OPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.exp_reply_edit;
      ExpCommentEditView replyEdit = ViewBindings.findChildViewById(rootView, id);
      if (replyEdit == null) {
        break missingId;
      }

      id = R.id.exp_reply_list;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.top_title;
      ExpTopBarLayout topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a RelativeLayout. It
      // runs only after all four lookups have succeeded.
      return new ExpFragmentReplyLayoutBinding((RelativeLayout) rootView, refreshLayout, replyEdit,
          replyList, topTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
