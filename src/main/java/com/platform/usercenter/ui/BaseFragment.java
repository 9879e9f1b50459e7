package com.platform.usercenter.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.tools.ui.CustomToast;

/** Base of the account pages. */
public abstract class BaseFragment extends Fragment {

    protected void toast(String message) {
        CustomToast.showToast(requireContext(), message);
    }

    /** The navigation of the graph this page is in. */
    protected NavController findNavController() {
        return NavHostFragment.findNavController(this);
    }
}
