/*
 * Shows a bottom-sheet password prompt that signs an account back in after its token has expired.
 * The prompt cannot be dragged or cancelled. Account details come from mQueryTokenResponse on the
 * activity-scoped RefreshTokenViewModel. They set the title, put the login token on the login
 * button's tag and put the account type on the layout's tag. validateLoginPassword sends the
 * password, either MD5-hashed or encrypted depending on mIsOverseaOp, and mLoginPasswordObserver
 * handles the reply. Some error codes start a captcha or web verification, and these call
 * validateLoginPassword again with the captcha result or ticket. Progress and the forgot-password
 * jump go through the shared DiffViewModel.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.garberex.appcompat.button.COUIButton;
import com.platform.usercenter.SafeSecurityJumpHelper;
import com.platform.usercenter.ac.utils.NoNetworkUtil;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.data.ProgressBean;
import com.platform.usercenter.data.QueryUserinfoTokenBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.dialog.AccountBottomSheetDialog;
import com.platform.usercenter.diff.com.NavRefreshTokenDirections;
import com.platform.usercenter.diff.com.PasswordLoginWindowTrace;
import com.platform.usercenter.diff.com.R;
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver;
import com.platform.usercenter.observer.VerifyWebObserver;
import com.platform.usercenter.support.eventbus.UserLoginVerityEvent;
import com.platform.usercenter.support.widget.PasswordInputViewV3;
import com.platform.usercenter.support.widget.TextWatcherAdapter;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.base.BaseDiffInjectDialogFragment;
import com.platform.usercenter.utils.OverseaOPPdStrategy;
import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

import javax.inject.Inject;
import javax.inject.Named;

public class RefreshTokenPwdLoginFragment extends BaseDiffInjectDialogFragment {
    private static final String TAG = "RefreshTokenPwdLoginFragment";
    @Inject
    ViewModelProvider.Factory mFactory;
    /**
     * 是否是海外OP
     */
    @Named("is_oversea_op")
    @Inject
    boolean mIsOverseaOp;
    private RefreshTokenViewModel mViewModel;
    private DiffViewModel mDiffViewModel;
    private OverseaOPPdStrategy mOverseaOPPdStrategy;
    private ConstraintLayout constraintLayout;
    private TextView tvErrorMessage;
    private PasswordInputViewV3 edtPassword;
    private COUIButton btnLogin;
    private String fromLogTag;
    private VerifyCaptchaObserver mVerifyCaptchaObserver;
    private VerifyWebObserver mVerifyWebObserver;
    /**
     * Runs when web verification returns. It repeats the login with the token kept on btnLogin's
     * tag and the current input, passing the event's ticket and an empty captcha. Nothing happens
     * when the event or its ticket is null.
     */
    private final Callback<UserLoginVerityEvent> mVerifyWeb = event -> {
        if (event != null && event.ticketNo != null) {
            validateLoginPassword((String) btnLogin.getTag(), edtPassword.getInputContent().trim(), "", event.ticketNo);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromLogTag is read first because every statistics upload in this fragment is tagged with
        // it, starting with the page trace on the next line.
        fromLogTag = RefreshTokenPwdLoginFragmentArgs.fromBundle(requireArguments()).getFromLogTag();
        uploadStatistics(PasswordLoginWindowTrace.page(fromLogTag));
        // Both view models are scoped to the activity, so their LiveData is shared with the rest
        // of the flow. mFactory must already be injected when onCreate runs.
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(RefreshTokenViewModel.class);
        mVerifyWebObserver = new VerifyWebObserver(mVerifyWeb);
        // Both verification observers are created here, before any login request, because
        // mLoginPasswordObserver uses them when an error code asks for captcha or web
        // verification.
        mVerifyCaptchaObserver = new VerifyCaptchaObserver(this, 0);
        getLifecycle().addObserver(mVerifyCaptchaObserver);
        getLifecycle().addObserver(mVerifyWebObserver);

        mDiffViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(DiffViewModel.class);
        // When the forgot-password request produces a URL, the security page is opened. A failure
        // is shown as a toast.
        mDiffViewModel.mGetUrl.observe(this, resource -> {
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                SafeSecurityJumpHelper.startSecurityActivity(requireActivity(), false, resource.data.getRequestUrl(), true, 652, false);
            } else if (Resource.isError(resource.status)) {
                toast(resource.message);
            }
        });
        // Together with the non-draggable sheet and setCanceledOnTouchOutside(false), the close
        // button is the only way out of this prompt.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent because it becomes the dialog's content. init runs
        // here, so all view fields are set before any observer touches them.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_refresh_token_pwd_login, null);
        AccountBottomSheetDialog accountBottomSheetDialog = new AccountBottomSheetDialog(requireActivity(), R.style.DefaultBottomSheetDialog);
        accountBottomSheetDialog.setContentView(view);
        accountBottomSheetDialog.getBehavior().setDraggable(false);
        accountBottomSheetDialog.setCanceledOnTouchOutside(false);
        accountBottomSheetDialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
        init(view);
        return accountBottomSheetDialog;
    }


    /**
     * Binds the views and wires their listeners. The parts driven by the response only run when
     * there is a parent fragment, because the response is observed on that parent's view
     * lifecycle.
     */
    private void init(View view) {
        constraintLayout = view.findViewById(R.id.constraintLayout);
        TextView tvLoginTitle = view.findViewById(R.id.tvLoginTitle);
        tvErrorMessage = view.findViewById(R.id.tvErrorMessage);
        edtPassword = view.findViewById(R.id.edtPassword);
        btnLogin = view.findViewById(R.id.btnLogin);
        COUIButton btnLoginWithVerifyCode = view.findViewById(R.id.tvLoginWithVerifyCode);
        //按钮初始状态
        if (getParentFragment() != null) {
            mViewModel.mQueryTokenResponse.observe(getParentFragment().getViewLifecycleOwner(), queryTokenResponse -> {
                //登录按钮事件
                btnLogin.setTag(queryTokenResponse.nextProcessToken);
                btnLogin.setOnClickListener(v -> {
                    validateLoginPassword(queryTokenResponse.nextProcessToken, edtPassword.getInputContent().trim(), "", "");
                });

                //标题
                tvLoginTitle.setText(TextUtils.isEmpty(queryTokenResponse.expiredCause) ? getString(R.string.ac_com_refresh_token_title, queryTokenResponse.accountName)
                        : queryTokenResponse.expiredCause);
                //填写的账号类型
                constraintLayout.setTag(getAccountType(queryTokenResponse));
                //是否可切换验证码登录
                if (TextUtils.isEmpty(queryTokenResponse.boundEmail) && TextUtils.isEmpty(queryTokenResponse.boundMobile)) {
                    // Verify-code login is offered only when a mobile number or an email is bound.
                    btnLoginWithVerifyCode.setVisibility(View.GONE);
                } else {
                    btnLoginWithVerifyCode.setVisibility(View.VISIBLE);
                }
                btnLoginWithVerifyCode.setOnClickListener(v -> {
                    uploadStatistics(PasswordLoginWindowTrace.verifyLoginBtn(fromLogTag));
                    // This dialog is popped before navigating, so the verify-code screen replaces
                    // it. Mobile wins over email: with both bound, the screen opens with "MOBILE".
                    findNavController().popBackStack();
                    if (!TextUtils.isEmpty(queryTokenResponse.boundMobile)) {
                        findNavController().navigate(NavRefreshTokenDirections.actionFragmentLoginWithVerifyCode(false, "MOBILE"));
                    } else if (!TextUtils.isEmpty(queryTokenResponse.boundEmail)) {
                        findNavController().navigate(NavRefreshTokenDirections.actionFragmentLoginWithVerifyCode(false, "EMAIL"));
                    }
                });
            });
        }

        //密码输入监听
        edtPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the last server error. The button is enabled only while the
                // trimmed input is non-empty, so "   " keeps it disabled.
                tvErrorMessage.setText("");
                String password = edtPassword.getInputContent().trim();
                btnLogin.setEnabled(!TextUtils.isEmpty(password));
            }
        });
        //获得忘记密码文本
        view.findViewById(R.id.tvLoginTvForgetPwd).setOnClickListener(v -> {
            uploadStatistics(PasswordLoginWindowTrace.forgetScreetBtn(fromLogTag));
            // Progress is shown and hidden through DiffViewModel. A server error that has a
            // message is shown with its code; without a message it falls back to
            // clientFailStatus(6).
            SafeSecurityJumpHelper.requestSecurityUrl(requireActivity(), new SafeSecurityJumpHelper.SecurityJumpCallback() {
                @Override
                public void onStartReq() {
                    mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.loading, true));
                }

                @Override
                public void onFinishReq() {
                    mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.loading, false));
                }

                @Override
                public void onDealOthers(String code, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        CustomToast.showToast(requireActivity(), getString(R.string.error_tips_from_server, message, code));
                    } else {
                        clientFailStatus(6);
                    }
                }

                @Override
                public void onNetFail(int status) {
                    clientFailStatus(status);
                }
            }, null, "unLoginFindPassword");
        });
        view.findViewById(R.id.iBtnClose).setOnClickListener(v -> {
            // Closing only sets mExistLiveData; the dialog is not dismissed here.
            mViewModel.mExistLiveData.setValue(true);
        });
    }

    /**
     * Chooses the account type from the bound identifiers, with mobile before email and "NAME"
     * when neither is set. For example, only boundEmail set gives "EMAIL".
     */
    private String getAccountType(QueryUserinfoTokenBean.Response response) {
        if (!TextUtils.isEmpty(response.boundMobile)) {
            return "MOBILE";
        } else if (!TextUtils.isEmpty(response.boundEmail)) {
            return "EMAIL";
        } else {
            return "NAME";
        }
    }

    /**
     * Sends the login request, or returns at once on empty input. The second argument is the
     * trimmed typed text. On the oversea path OverseaOPPdStrategy encrypts it and the request is
     * sent from its callback; otherwise it is hashed with MD5Util.md5Hex. captcha and ticket are
     * empty on the first try and filled in on retries.
     */
    private void validateLoginPassword(String refreshPageToken, String passwordMd5, String captcha, String ticket) {
        if (TextUtils.isEmpty(passwordMd5)) {
            return;
        }
        String accountType = (String) constraintLayout.getTag();
        if (mIsOverseaOp) {
            // A new strategy is kept in the field so that mLoginPasswordObserver can ask it to
            // intercept error codes. Until the oversea path has run once, the field stays null.
            mOverseaOPPdStrategy = new OverseaOPPdStrategy();
            mOverseaOPPdStrategy.doEncryptPd(passwordMd5, s1 -> mViewModel.validateLoginPassword(refreshPageToken, s1, accountType, captcha, ticket)
                    .observe(this, mLoginPasswordObserver));
        } else {
            mViewModel.validateLoginPassword(refreshPageToken, MD5Util.md5Hex(passwordMd5), accountType, captcha, ticket)
                    .observe(this, mLoginPasswordObserver);
        }
    }

    /**
     * 密码登录请求结果
     */
    private final Observer<Resource<UserInfo>> mLoginPasswordObserver = resource -> {
        // Loading hides the form and shows progress. It then returns early, so the form stays
        // hidden until a later status arrives.
        if (Resource.isLoading(resource.status)) {
            constraintLayout.setVisibility(View.INVISIBLE);
            AutoTrace.Companion.get().upload(PasswordLoginWindowTrace.loginBtn("loading", fromLogTag));
            //显示Loadding
            mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_onekey_login_dialog_ing, true));
            requireActivity().getWindow().setSoftInputMode(243);
            return;
        } else if (Resource.isSuccessed(resource.status) && resource.data != null) {
            AutoTrace.Companion.get().upload(PasswordLoginWindowTrace.loginBtn("success", fromLogTag));
            // Success only sets mSuccess; the screen does nothing more here.
            mViewModel.mSuccess.setValue(true);
        } else if (Resource.isError(resource.status)) {
            // Codes that the oversea strategy intercepts are only logged. The strategy is
            // consulted only if an oversea attempt created it.
            if (null != mOverseaOPPdStrategy && mOverseaOPPdStrategy.interceptCode(resource.code)) {
                UCLogUtil.i(TAG, "OVERSEA_OP_PD_ERROR_CODE#isError");
            } else if (resource.code == 11205) {
                if (resource.data != null) {
                    mVerifyCaptchaObserver.startCaptcha(resource.data.mSecondRedirectUrlErrorData.captchaHtml);
                    getParentFragmentManager().setFragmentResultListener("captcha_result", this, (requestKey, bundle) -> {
                        String result = bundle.getString("captcha_result");
                        if ("captcha_fail".equals(result)) {
                            return;
                        }
                        validateLoginPassword((String) btnLogin.getTag(), edtPassword.getInputContent().trim(), result, "");
                    });
                }

            } else if (resource.code == 1116001) {
                if (resource.data != null) {
                    mVerifyWebObserver.launch(requireActivity(), resource.data.mSecondRedirectUrlErrorData.redirectUrl);
                }
            } else {
                // Any other error shows the server message under the input.
                tvErrorMessage.setText(resource.message);
            }
            // The trace label joins code and message with a comma; code 3 with message "x" gives
            // "3,x".
            AutoTrace.Companion.get().upload(PasswordLoginWindowTrace.loginBtn("" + resource.code + "," + resource.message, fromLogTag));
        }
        // For success, error and any other status that is not loading, the form is shown again and
        // the progress is hidden.
        constraintLayout.setVisibility(View.VISIBLE);
        //关闭Loadding
        mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.ac_ui_onekey_login_dialog_ing, false));
    };


    /**
     * 客户端错误
     */
    private void clientFailStatus(int status) {
        // The progress is hidden before the toast. Status 2 has its own message; every other
        // status is mapped to a message by NoNetworkUtil.
        mDiffViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.loading, false));
        if (status == 2) {
            CustomToast.showToast(requireContext(), R.string.network_status_tips_need_login_no_op);
        } else {
            CustomToast.showToast(requireContext(), NoNetworkUtil.getNetStatusMessage(requireContext(), status));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 6000 returns, the business type is set to "unLoginFindPassword", the same
        // value passed when the security URL was requested.
        if (requestCode == 6000) {
            mDiffViewModel.mBusinessType.setValue("unLoginFindPassword");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Screenshots are blocked in onResume and allowed again in onPause, so the block lasts
        // only while the dialog is in front.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ScreenUtils.setAllowScreenShot(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ScreenUtils.setDisableScreenShot(requireActivity());
    }
}
