/*
 * Drives a loading and error overlay for a MelvoMexFragment. createStatusView inflates the overlay
 * into the given container and must run before showLoading, showError or hide, because those use
 * the views it finds. showLoading starts a 30-second timeout on MainHandler that switches to the
 * error view, and showError, hide and onDestroy cancel it. Tapping the error view reloads the
 * fragment's WebView.
 */
package com.heytap.webview.extension.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.melvomex.MainHandler;
import resource.R;

class DefaultStatusController implements StatusController {
    /**
     * 30 seconds from the latest showLoading before the error view replaces the spinner.
     */
    private static final long TIMEOUT_MS = 30000;

    private static final int STATE_LOADING = 1;
    private static final int STATE_HIDDEN = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_TIMEOUT = 4;

    private View loadingView;
    private View errorView;
    private ViewGroup container;

    private MelvoMexFragment fragment;
    /**
     * Starts at 0, which is none of the STATE_ constants, until the first show or hide call.
     */
    private int state;
    private Runnable timeoutTask;

    DefaultStatusController(MelvoMexFragment fragment) {
        this.fragment = fragment;

        // shows the error view when loading does not finish in time
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // The timeout runs on MainHandler, updating state and swapping the views.
                state = STATE_TIMEOUT;

                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void showLoading() {
        state = STATE_LOADING;

        // Cancelling first means a repeated showLoading restarts the full 30 seconds instead of
        // stacking timers.
        MainHandler.INSTANCE.removeCallbacks(timeoutTask);

        MainHandler.INSTANCE.postDelayed(TIMEOUT_MS, timeoutTask);

        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int errCode, CharSequence err) {
        state = STATE_ERROR;
        MainHandler.INSTANCE.removeCallbacks(timeoutTask);

        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        // After showError, hide leaves the error view up. After a timeout the state is
        // STATE_TIMEOUT, so hide still clears it.
        if (state == STATE_ERROR) {
            return;
        }

        state = STATE_HIDDEN;
        MainHandler.INSTANCE.removeCallbacks(timeoutTask);

        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void createStatusView(ViewGroup viewGroup, Bundle savedInstanceState) {
        // With a non-null root, inflate attaches the layout to viewGroup and returns viewGroup, so
        // the lookups below search the container.
        View rootView =
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.default_status_layout, viewGroup);

        this.container = viewGroup;

        loadingView = rootView.findViewById(R.id.default_status_loading);
        errorView = rootView.findViewById(R.id.default_status_error);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getWebView(WebView.class).reload();
            }
        });

        TextView title = (TextView) rootView.findViewById(R.id.default_error_title);
        title.setText(R.string.default_error_title);

    }

    @Override
    public void onDestroy() {
        MainHandler.INSTANCE.removeCallbacks(timeoutTask);

        // Clears the whole container, not just the overlay views.
        container.removeAllViews();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Progress is ignored; only explicit show and hide calls change the overlay.
     */
    @Override
    public void onProgress(int progress) {

    }
}
