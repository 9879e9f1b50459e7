package com.oplus.games.mygames.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.oplus.games.mygames.R;

public abstract class BasePreferenceActivity extends BaseActivity {
    /**
     * Tag used to find a fragment that was restored after recreation, so a second one is not
     * created.
     */
    final String fragmentTag = "LIST_CONTROL_FRAGMENT";
    private BasePreferenceFragment preferenceFragment;
    private FragmentTransaction fragmentTransaction;

    /**
     * fragment 回调时加载偏好设置
     */
    private void onFragmentReady() {
        initPreferences();
    }

    public abstract void initPreferences();

    public PreferenceScreen getPreferenceScreen() {
        return preferenceFragment.getPreferenceScreen();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyToolbarInsets();
        // This transaction is committed only in addPreferencesFromResource. Call that once after
        // onCreate, because a second commit of the same transaction throws.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // After recreation the restored fragment is reused and gets a new ready listener.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            preferenceFragment = new BasePreferenceFragment();
        } else {
            preferenceFragment = (BasePreferenceFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        }
        // initPreferences runs when the fragment signals ready. getPreferenceScreen and
        // findPreference depend on it.
        preferenceFragment.setOnReadyListener(this::onFragmentReady);
        // A fragment restored with the activity (recreated once night mode is applied) has made
        // its preferences before the listener was set.
        if (preferenceFragment.getPreferenceManager() != null && preferenceFragment.getPreferenceScreen() != null) {
            initPreferences();
        }
    }

    public <T extends Preference> T findPreference(String key) {
        return preferenceFragment.findPreference(key);
    }

    public void addPreferencesFromResource(int mPreferenceRes) {
        Bundle bundle = new Bundle();
        bundle.putInt("base_preference_fragment_extra_key", mPreferenceRes);
        preferenceFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.content, preferenceFragment, fragmentTag);
        fragmentTransaction.commit();
    }
}
