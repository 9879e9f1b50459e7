package com.oplus.games.mygames.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

/**
 * The preference list of a BasePreferenceActivity: shows the preference XML named in its
 * arguments, then tells the activity that its preferences can be looked up.
 */
public class BasePreferenceFragment extends PreferenceFragmentCompat {

    public interface OnReadyListener {
        void onReady();
    }

    private OnReadyListener onReadyListener;

    public void setOnReadyListener(OnReadyListener listener) {
        onReadyListener = listener;
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        Bundle args = getArguments();
        int res = args == null ? 0 : args.getInt("base_preference_fragment_extra_key");
        if (res != 0) {
            setPreferencesFromResource(res, rootKey);
        }
        if (onReadyListener != null) {
            onReadyListener.onReady();
        }
    }
}
