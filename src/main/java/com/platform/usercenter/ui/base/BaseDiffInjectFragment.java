/*
 * Gives fragments injection through AccountUiInject at attach time and a shortcut to their
 * NavController.
 */
package com.platform.usercenter.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.ui.BaseFragment;

/** Base of the token-refresh pages: injected through AccountUiInject when attached. */
public abstract class BaseDiffInjectFragment extends BaseFragment {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Placed after super.onAttach, so injected fields are ready before onCreate.
        AccountUiInject.getInstance().inject(this);
    }

    protected NavController findNavController() {
        // Throws if the fragment is not within a navigation host.
        return NavHostFragment.findNavController(this);
    }
}
