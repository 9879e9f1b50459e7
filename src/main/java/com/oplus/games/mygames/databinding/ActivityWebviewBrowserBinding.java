/*
 * Binds the web browser screen. inflate creates the layout, and bind locates the error page, the
 * loading indicator and the WebView below a COUIPercentWidthFrameLayout root. The webviewContent
 * field is the root itself rather than a found child, so it and getRoot return the same object.
 * Lookups run in the order error page, loading view, WebView, and the first one missing is named
 * in the thrown exception.
 */
package com.oplus.games.mygames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthFrameLayout;
import com.oplus.common.view.CommonErrorPageView;
import com.oplus.games.mygames.R;

public final class ActivityWebviewBrowserBinding implements ViewBinding {
  /**
   * Also stored in webviewContent, so both fields refer to the view passed to bind.
   */
  @NonNull
  private final COUIPercentWidthFrameLayout rootView;

  @NonNull
  public final CommonErrorPageView errorPage;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final COUIPercentWidthFrameLayout webviewContent;

  @NonNull
  public final WebView webviewLayout;

  private ActivityWebviewBrowserBinding(@NonNull COUIPercentWidthFrameLayout rootView,
      @NonNull CommonErrorPageView errorPage, @NonNull ProgressBar loadingView,
      @NonNull COUIPercentWidthFrameLayout webviewContent, @NonNull WebView webviewLayout) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.loadingView = loadingView;
    this.webviewContent = webviewContent;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public COUIPercentWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind always gets the layout root; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.activity_webview_browser, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBrowserBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.error_page;
      CommonErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself is taken by casting rather than by searching. Because this cast sits
      // between lookups, a root of the wrong type throws ClassCastException even when
      // webview_layout is also missing.
      COUIPercentWidthFrameLayout webviewContent = (COUIPercentWidthFrameLayout) rootView;

      id = R.id.webview_layout;
      WebView webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts act on the same object.
      return new ActivityWebviewBrowserBinding((COUIPercentWidthFrameLayout) rootView, errorPage,
          loadingView, webviewContent, webviewLayout);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
