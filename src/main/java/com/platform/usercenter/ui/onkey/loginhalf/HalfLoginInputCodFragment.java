/*
 * Shows which account the code went to, asks for a code that is not blank, then has the activity's
 * SessionViewModel sign in with it and reacts to the one final result. The session view model
 * belongs to the activity, so the user name, the progress indicator and the login completion are
 * the same ones the other half-screen pages use. The progress indicator turns on before the
 * request and turns off once a result that is not loading arrives.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.ProgressBean;
import com.platform.usercenter.observer.UnfreezeLoginObserver;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.viewmodel.SessionViewModel;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The half-screen login's code page: the code the server sent to the phone signs the account in,
 * or the server's refusal shows (a frozen account's in the frozen-account dialog).
 */
public class HalfLoginInputCodFragment extends BaseInjectFragment {

    @Inject
    ViewModelProvider.Factory mFactory;
    @Inject
    @Named("static_url")
    String mStaticUrl;
    @Inject
    @Named("is_exp")
    boolean mIsExp;
    @Inject
    ARouter mRouter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_half_login_input_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity and not to this fragment, so mUserName set on an earlier page can
        // be read here and loginComplete reaches the activity's session.
        SessionViewModel session = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        TextView sent = view.findViewById(R.id.tv_code_sent);
        sent.setText(getString(R.string.ac_ui_code_sent, session.mUserName));
        EditText code = view.findViewById(R.id.et_code);
        TextView error = view.findViewById(R.id.tv_error);
        view.findViewById(R.id.btn_login).setOnClickListener(v -> {
            // The code is trimmed, so a code made only of spaces counts as empty and shows the
            // prompt without reaching the server.
            String input = code.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                HalfLoginFragment.showError(error, getString(R.string.ac_ui_input_code));
                return;
            }
            // Hides any earlier error before a new attempt, so a stale message never sits beside
            // the new progress.
            error.setVisibility(View.GONE);
            session.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_loading, true, false));
            // Observed with the view's lifecycle, so a result that arrives after the view is gone
            // is dropped; each click starts a new request with its own observer.
            session.verifyCodeLogin(input).observe(getViewLifecycleOwner(), resource -> {
                // Loading results are skipped, so the progress indicator stays on until a success
                // or a failure arrives.
                if (Resource.isLoading(resource.status)) {
                    return;
                }
                session.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_loading, false, false));
                if (Resource.isSuccessed(resource.status)) {
                    session.loginComplete("verify_code_login");
                } else if (resource.data != null && resource.data.freezeErrorData != null) {
                    new UnfreezeLoginObserver(this).launch(resource.data.freezeErrorData);
                } else {
                    HalfLoginFragment.showError(error, resource.message);
                }
            });
        });
    }
}
