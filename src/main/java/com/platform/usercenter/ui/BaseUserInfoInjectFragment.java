/*
 * Base fragment that injects itself at attach time and finds the controller of the nav host it
 * sits in.
 */
package com.platform.usercenter.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.UserInfoInject;

/** Base for the account settings' pages: injected through UserInfoInject before onCreate. */
public abstract class BaseUserInfoInjectFragment extends Fragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection follows super.onAttach, so a subclass that reads injected fields in its own
        // onAttach after calling super finds them filled.
        UserInfoInject.getInstance().inject(this);
    }

    protected NavController findNavController() {
        return NavHostFragment.findNavController(this);
    }
}
