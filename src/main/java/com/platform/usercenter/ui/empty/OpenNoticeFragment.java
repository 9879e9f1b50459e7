package com.platform.usercenter.ui.empty;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * Added once a login is complete: tells the app that asked for the login that it is signed in,
 * and closes the login screen.
 */
public class OpenNoticeFragment extends Fragment {
    private static final String TAG = "OpenNoticeFragment";

    public static OpenNoticeFragment newInstance() {
        return new OpenNoticeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReqPackageManager manager = GlobalReqPackageManager.getInstance();
        String packageName = manager.getPackageName();
        UCLogUtil.i(TAG, "login complete for " + packageName);
        SendBroadCastHelper.sendLoginSuccessBroadcast(requireContext(), packageName);
        manager.clearReqPackage();
        requireActivity().finish();
    }
}
