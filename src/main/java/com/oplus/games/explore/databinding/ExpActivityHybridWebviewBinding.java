/*
 * Binds the hybrid web view layout. It inflates the layout or takes an already inflated root,
 * finds the web view, the content LinearLayout, the full-screen RelativeLayout and the toolbar,
 * and holds them as final fields next to the RelativeLayout root. Both inflate overloads end in
 * bind, which either builds the object with all four views present or throws NullPointerException
 * naming the first view it could not find.
 */
package com.oplus.games.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nearme.webplus.webview.HybridWebView;
import com.oplus.games.explore.R;

public final class ExpActivityHybridWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HybridWebView hybridWebView;

  @NonNull
  public final LinearLayout llWebviewContent;

  @NonNull
  public final RelativeLayout rlFullScreen;

  @NonNull
  public final Toolbar toolbar;

  private ExpActivityHybridWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull HybridWebView hybridWebView, @NonNull LinearLayout llWebviewContent,
      @NonNull RelativeLayout rlFullScreen, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.hybridWebView = hybridWebView;
    this.llWebviewContent = llWebviewContent;
    this.rlFullScreen = rlFullScreen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpActivityHybridWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpActivityHybridWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind gets the layout's own
    // root rather than the parent; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.exp_activity_hybrid_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpActivityHybridWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores its id before looking up the view, so a break leaves id on the one that
    // failed and the later checks are skipped.
    missingId: {
      id = R.id.hybrid_webView;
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
      RelativeLayout rlFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlFullScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ExpActivityHybridWebviewBinding((RelativeLayout) rootView, hybridWebView,
          llWebviewContent, rlFullScreen, toolbar);
    }
    // Example: if only the toolbar is absent, id is R.id.toolbar and the message ends with its
    // name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
