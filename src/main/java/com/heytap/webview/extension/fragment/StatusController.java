/*
 * Draws the loading, error and progress state over a fragment's page. MelvoMexFragment calls
 * createStatusView once with the status layer, then forwards its lifecycle and the web client's
 * page events.
 */
package com.heytap.webview.extension.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The loading and error layer over a fragment's page.
 */
public interface StatusController {

    void showLoading();

    void showError(int errCode, CharSequence err);

    void hide();

    void createStatusView(ViewGroup viewGroup, Bundle savedInstanceState);

    void onDestroy();

    void onSaveInstanceState(@NonNull Bundle outState);

    void onPause();

    void onResume();

    void onProgress(int progress);
}
