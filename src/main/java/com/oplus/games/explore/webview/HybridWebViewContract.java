package com.oplus.games.explore.webview;

import android.app.Activity;
import android.content.Context;

import com.nearme.webplus.webview.HybridWebView;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Hybrid Web View Contract
 */
public class HybridWebViewContract {

    /**
     * Presenter in MVP Mode
     */
    public interface Presenter {
        /**
         * Building the instance state
         */
        PresenterState getState();

        /**
         * Get the View Interface
         */
        View2 getView();

        /**
         * Returns the url to show in web view
         */
        String getInitialUrl();

        /**
         * on Destroy
         */
        void onDestroy();

        /**
         * on resume
         */
        void onResume();

        /**
         * on restart
         */
        void onRestart();

        /**
         * on pause
         */
        void onPause();

        /**
         * on start
         */
        void onStart();

        /**
         * On Stop
         */
        void onStop();

        /**
         * On Host BackPressed
         */
        void onHostBackPressed();

        /**
         * Extra launcher params.
         */
        public Map<String, String> getExtraParams();
    }

    /**
     * State while building-time
     */
    public interface PresenterState {
    }

    /**
     * View interface in MVP mode.
     */
    public interface View2 {
        /**
         * Retrieve current Activity
         */
        @Deprecated
        public Activity getActivity();

        /**
         * Retrieve current Context.
         */
        public Context getContext();

        /**
         * Retrieve Hybrid web view instance.
         */
        public HybridWebView getWebView();

        /**
         * Set Landscape of current screen.
         */
        public void setLandscape();

        public void suppressNextBack();

        /**
         * Set Portrait of current screen.
         */
        public void setPortrait();

        /**
         * Acquiring initial LoadingUrl
         */
        public String getUrl();

        public void navigateBack();

        /**
         * ORIENTATION_PORTRAIT: 1, ORIENTATION_LANDSCAPE: 2.
         */
        public int getOrientation();

        public void onTitleReceived(String title);

        /**
         * @param action the type of js request;
         * @param data   the request data;
         * @return NO_RESULT if the request is not handled
         */
        @Nullable
        default Object handleJsCall(@NonNull String action, @NonNull JSONObject data) {
            return NO_RESULT;
        }

        static final Object NO_RESULT = new Object();
    }
}
