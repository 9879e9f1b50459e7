/*
 * Binds the page_loading_footer layout, whose root is a DefaultPageLoadingBar, and exposes its
 * progress bar, loading text and two end views as typed fields. The inflate overloads create the
 * tree and pass its root to bind. bind looks up the four children in a fixed order and throws
 * NullPointerException naming the first one absent. getRoot returns the same root view that bind
 * received.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.games.explore.R;
import com.oplus.games.usercenter.collect.posts.DefaultPageLoadingBar;

/**
 * 默认列表加载底部视图
 */
public final class PageLoadingFooterBinding implements ViewBinding {
  @NonNull
  private final DefaultPageLoadingBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final View endLeftView;

  @NonNull
  public final View endRightView;

  private PageLoadingFooterBinding(@NonNull DefaultPageLoadingBar rootView,
      @NonNull ProgressBar pbListLoading, @NonNull TextView tvListLoadingText,
      @NonNull View vEndLeft, @NonNull View vEndRight) {
    this.rootView = rootView;
    // The public field names differ from the layout IDs: progressBar holds pb_list_loading,
    // loadingText holds tv_list_loading_text, and endLeftView and endRightView hold v_end_left and
    // v_end_right.
    this.progressBar = pbListLoading;
    this.loadingText = tvListLoadingText;
    this.endLeftView = vEndLeft;
    this.endRightView = vEndRight;
  }

  @Override
  @NonNull
  public DefaultPageLoadingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so inflate always returns the layout's root, never the
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.page_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoadingFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = com.oplus.games.explore.R.id.pb_list_loading;
      // findChildViewById searches only below rootView, so a root view carrying this ID would not
      // match.
      ProgressBar pbListLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbListLoading == null) {
        break missingId;
      }

      id = com.oplus.games.explore.R.id.tv_list_loading_text;
      TextView tvListLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvListLoadingText == null) {
        break missingId;
      }

      id = com.oplus.games.explore.R.id.v_end_left;
      View vEndLeft = ViewBindings.findChildViewById(rootView, id);
      if (vEndLeft == null) {
        break missingId;
      }

      id = com.oplus.games.explore.R.id.v_end_right;
      View vEndRight = ViewBindings.findChildViewById(rootView, id);
      if (vEndRight == null) {
        break missingId;
      }

      // rootView must be a DefaultPageLoadingBar; a different root type fails with
      // ClassCastException.
      return new PageLoadingFooterBinding((DefaultPageLoadingBar) rootView, pbListLoading,
          tvListLoadingText, vEndLeft, vEndRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
