/*
 * Runs the first step of the half-screen login on an activity-scoped SessionViewModel. When the
 * view is made, the phone field takes the first SIM's number if the field is empty, the agreement
 * fragment is added once, and back is taken over to cancel the whole login. The get-code button
 * checks, in this order, for a non-empty number, a ticked agreement box and a network connection.
 * Only then does it show progress and request the code; on success it stores the returned
 * processToken and puts the code page into the parent's fragment_container with a back stack
 * entry.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.data.ProgressBean;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.viewmodel.SessionViewModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The half-screen login's first page: the phone number (the SIM's, when it tells it), for which the
 * server sends a code once the terms are agreed to (the agreement line below); the code page
 * follows.
 */
public class HalfLoginFragment extends BaseInjectFragment {

    @Inject
    ViewModelProvider.Factory mFactory;
    @Inject
    @Named("is_exp")
    boolean mIsExp;
    /**
     * Only the first entry is read; an empty list, or a null or empty number, leaves the phone
     * field as it is.
     */
    @Inject
    @Named("sim_info")
    List<SubscriptionInfo> mSubscriptionInfo;
    @Inject
    ARouter mARouter;

    private SessionViewModel mSessionViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_half_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the progress state and the process token set here stay
        // visible after this page is replaced.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        EditText mobile = view.findViewById(R.id.et_mobile);
        TextView error = view.findViewById(R.id.tv_error);
        if (TextUtils.isEmpty(mobile.getText()) && !mSubscriptionInfo.isEmpty()
                && !TextUtils.isEmpty(mSubscriptionInfo.get(0).getNumber())) {
            mobile.setText(mSubscriptionInfo.get(0).getNumber());
        }
        // Once: the agreement stays in the child manager when the view is made again from the back stack.
        if (getChildFragmentManager().findFragmentById(R.id.fl_agree_policy) == null) {
            AccountAgreePolicyFragment policy = AccountAgreePolicyFragment.newInstance("");
            // Injected by hand before the commit, so its fields are set before its own lifecycle
            // callbacks run.
            AccountUiInject.getInstance().inject(policy);
            // commitNow puts it in the child manager at once, so the check above finds it the next
            // time the view is made.
            getChildFragmentManager().beginTransaction().add(R.id.fl_agree_policy, policy).commitNow();
        }
        // Back on the first page leaves the login: the app that asked is told it was cancelled,
        // as the login's other closing pages tell it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The requesting package is read for the broadcast before clearReqPackage wipes
                // it, so this order must stay. The callback is tied to the view's lifecycle, so
                // once the code page replaces this one it stops catching back presses.
                SendBroadCastHelper.sendLoginFailBroadcast(requireContext(), GlobalReqPackageManager.getInstance().getPackageName(),
                        30001004, "cancel");
                GlobalReqPackageManager.getInstance().clearReqPackage();
                requireActivity().finish();
            }
        });
        view.findViewById(R.id.btn_get_code).setOnClickListener(v -> {
            // Surrounding spaces are dropped, so input made only of spaces counts as empty.
            String number = mobile.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                showError(error, getString(R.string.ac_ui_input_mobile));
                return;
            }
            CheckBox agree = view.findViewById(R.id.cb_account_privacy);
            if (!agree.isChecked()) {
                showError(error, getString(R.string.ac_ui_agree_terms));
                return;
            }
            if (!NetInfoHelper.isConnectNet(requireContext())) {
                showNoNetworkToast(v);
                return;
            }
            // Hides an earlier error before the request is made.
            error.setVisibility(View.GONE);
            mSessionViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_loading, true, false));
            // Each tap observes a new request; the loading state is ignored, and every other state
            // first hides the progress.
            mSessionViewModel.sendVerifyCode(number, UCDeviceInfoUtil.getCurRegion()).observe(getViewLifecycleOwner(), resource -> {
                if (Resource.isLoading(resource.status)) {
                    return;
                }
                mSessionViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_loading, false, false));
                if (Resource.isSuccessed(resource.status) && resource.data != null) {
                    // Kept on the activity-scoped view model so that later steps can read it; the
                    // back stack entry makes back on the code page return here.
                    mSessionViewModel.mProcessToken = resource.data.processToken;
                    getParentFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new HalfLoginInputCodFragment())
                            .addToBackStack(null)
                            .commit();
                } else {
                    // Any failure, or a success without data, shows the server's message in the
                    // error line.
                    showError(error, resource.message);
                }
            });
        });
    }

    /**
     * Package-visible so other classes in this package can reuse it; the text is set before the
     * line is shown.
     */
    static void showError(TextView error, String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
