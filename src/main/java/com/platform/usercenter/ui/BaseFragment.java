package com.platform.usercenter.ui;

import androidx.fragment.app.Fragment;

import com.platform.usercenter.tools.ui.CustomToast;

/** Base of the account pages. */
public abstract class BaseFragment extends Fragment {

    protected void toast(String message) {
        CustomToast.showToast(requireContext(), message);
    }
}
