/*
 * Holds typed references to the views of the activity_game_post layout, found once at bind time so
 * callers skip repeated findViewById calls. Both inflate overloads end in bind, which checks each
 * required child and fails fast on the first one absent. The root ConstraintLayout doubles as
 * clRoot.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nearme.webplus.webview.HybridWebView;
import com.oplus.games.explore.R;

public final class ActivityGamePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HybridWebView hybridWebView;

  @NonNull
  public final LinearLayout llWebviewContent;

  @NonNull
  public final ConstraintLayout rlFullScreen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vBottomLine;

  private ActivityGamePostBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull HybridWebView hybridWebView, @NonNull LinearLayout llWebviewContent, @NonNull ConstraintLayout rlFullScreen,
      @NonNull Toolbar toolbar, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.hybridWebView = hybridWebView;
    this.llWebviewContent = llWebviewContent;
    this.rlFullScreen = rlFullScreen;
    this.toolbar = toolbar;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; it is added explicitly next, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clRoot is the root view itself, not a looked-up child, so it never triggers the missing-id
      // path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.hybrid_webView;
      // ViewBindings.findChildViewById searches the root's children and their descendants;
      // children are checked in the order below, so with both the web view and the toolbar absent,
      // the error names hybrid_webView.
      HybridWebView hybridWebView = ViewBindings.findChildViewById(rootView, id);
      if (hybridWebView == null) {
        break missingId;
      }

      id = R.id.ll_webview_content;
      LinearLayout llWebviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewContent == null) {
        break missingId;
      }

      id = R.id.rl_full_screen;
      ConstraintLayout rlFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlFullScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityGamePostBinding((ConstraintLayout) rootView, clRoot, hybridWebView, llWebviewContent,
          rlFullScreen, toolbar, vBottomLine);
    }
    // getResourceName turns the numeric id into its "package:id/name" form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
