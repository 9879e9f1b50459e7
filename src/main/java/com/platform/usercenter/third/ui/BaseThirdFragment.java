package com.platform.usercenter.third.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.ui.BaseAccountActivity;

/**
 * Base of the third-party sign-in's pages in the login's host: the page's layout, set up in
 * init(), the host's progress dialog and toasts, and the flow's next page.
 */
public abstract class BaseThirdFragment extends Fragment {
    protected View mContentView;
    protected BaseAccountActivity mBaseActivity;

    public abstract int getContentResource();

    protected void init() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mBaseActivity = (BaseAccountActivity) requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getContentResource(), container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    protected void toast(String message) {
        CustomToast.showToast(requireContext(), message);
    }

    /** The flow's next page in this one's place; back comes here again. */
    protected void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commit();
    }
}
