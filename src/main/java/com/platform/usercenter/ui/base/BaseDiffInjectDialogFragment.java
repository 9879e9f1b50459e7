/*
 * Gives dialog fragments injection at attach time, plus small helpers for navigation, statistics
 * upload and toasts.
 */
package com.platform.usercenter.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.util.Map;

/** Base of the token-refresh dialogs: injected through AccountUiInject when attached. */
public abstract class BaseDiffInjectDialogFragment extends DialogFragment {
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so injected fields are set before onCreate.
        AccountUiInject.getInstance().inject(this);
    }

    protected NavController findNavController() {
        // Throws when the dialog is not inside a navigation host.
        return NavHostFragment.findNavController(this);
    }

    protected void uploadStatistics(Map<String, String> map) {
        AutoTrace.Companion.get().upload(map);
    }

    protected void toast(String message) {
        // requireContext throws once the dialog is detached, so call this only while it is
        // attached.
        CustomToast.showToast(requireContext(), message);
    }
}
