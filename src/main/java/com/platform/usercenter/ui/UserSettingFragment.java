/*
 * Inflates the settings home layout and, on a first creation only, places a new
 * UserSettingBodyFragment into its user_setting_body container through the child fragment manager.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.account.userinfo.R;

/** The settings home's place in the navigation graph (fragment_setting_guild): holds the body. */
public class UserSettingFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When restored from saved state, the child fragment manager brings the earlier body back
        // itself, and replacing it here would swap it for a blank one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.user_setting_body, UserSettingBodyFragment.newInstance())
                    .commit();
        }
    }
}
