/*
 * Shows a dialog that cannot be cancelled and asks the user to type the account's password again,
 * then hands that password to a session view model shared with the hosting activity. addPage adds
 * the fragment, onCreate reads the arguments and builds both view models, and onCreateDialog
 * builds the password view and dialog from that state, so onCreate must run before the dialog is
 * built. Confirming checks the network and the input, posts the password and dismisses. The
 * negative button broadcasts a login failure and finishes the activity, and the forget-password
 * link asks a fragment-scoped view model for a URL, opening the security page when that succeeds.
 */
package com.platform.usercenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.ac.utils.NoNetworkUtil;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.ProphetTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.SafeSecurityJumpHelper;
import com.platform.usercenter.support.widget.PasswordInputViewV3;
import com.platform.usercenter.support.widget.TextWatcherAdapter;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

import javax.inject.Inject;

/**
 * 描述：弹窗，用户通过ssoid登录时重新输入密码进行登录
 */
public class RefreshLoginStatusFragment extends BaseInjectDialogFragment {

    /**
     * 申请找回帐户密码 requestCode
     */
    public static final int REQUEST_CODE_FIND_PWD_2_LOGOUT = 652;


    /**
     * Serves both as the log tag and as the fragment-manager tag that addPage looks up, so
     * renaming the class changes both.
     */
    public static final String TAG = RefreshLoginStatusFragment.class.getSimpleName();
    /**
     * Bundle keys written in newInstance and read back in onCreate; the two places must stay in
     * step.
     */
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SSOID = "ssoid";
    private static final String KEY_FIND_PHONE_OPEN = "findPhoneOpen";

    /**
     * Scoped to the hosting activity in onCreate, so the password posted to it reaches observers
     * outside this dialog.
     */
    private SessionViewModel mSessionViewModel;

    /**
     * Built in onCreateDialog and read again by the show listener to route the positive button
     * back through mOkClick.
     */
    private AlertDialog mAlertDialog;
    private RefreshTokenView mRefreshTokenView;
    /**
     * Must be injected before onCreate, which uses it to build both view models.
     */
    @Inject
    ViewModelProvider.Factory mFactory;

    /**
     * Scoped to this fragment; the forget-password click writes its business type, and its mGetUrl
     * result is observed in forgetPassword.
     */
    private DiffViewModel mGetUrlViewModel;

    /**
     * 当前帐户名
     */
    private String mAccount;
    /**
     * 是否开启手机找回
     */
    private boolean mFindPhoneOpen;
    /**
     * Attached to the positive button in createReSignInDialog, and called again by the click
     * handler that the show listener installs on that button.
     */
    private DialogInterface.OnClickListener mOkClick = (dialog, which) -> doValidatePasswordAndLogin();

    /**
     * Dismisses first, then reports the cancel through handleExit, which also finishes the
     * activity.
     */
    private DialogInterface.OnClickListener mLogoutClick = (dialog, which) -> {
        dialog.dismiss();
        UCLogUtil.i(TAG, "LogoutClick");
        handleExit();
    };
    /**
     * Click listener for "Forget Password"
     */
    private final View.OnClickListener mForgetPasswordClick = v -> mGetUrlViewModel.mBusinessType.setValue("unLoginFindPassword");


    /**
     * 添加弹窗页面
     */
    public static void addPage(FragmentManager manager, String account, String ssoid, boolean findPhoneOpen) {
        // Uploads a start trace event, with the current time in milliseconds as a string, before
        // any fragment work.
        AutoTrace.Companion.get().upload(ProphetTrace.uploadProphet("LoginEventStart",
                "ssoid_login", "ssoid_login", "ssoid_login",
                "" + System.currentTimeMillis()));
        String tag = RefreshLoginStatusFragment.TAG;
        // Reuses a fragment already registered under TAG when there is one, so it keeps its
        // original arguments and the new account, ssoid and flag are ignored.
        Fragment fragment = (RefreshLoginStatusFragment) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = RefreshLoginStatusFragment.newInstance(
                    account, ssoid, findPhoneOpen);
        }
        // Adding a fragment that is already added throws, so an existing instance is first removed
        // in its own transaction.
        if (fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        // commitAllowingStateLoss lets this run even after the host has saved its state, but then
        // the add can be lost when that state is restored.
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    /**
     * 校验网络与密码后，发起ssoid登录
     */
    private void doValidatePasswordAndLogin() {

        // The network check needs a context, so it runs only while the fragment is added; when it
        // is detached the check is skipped and the password check still runs.
        if (isAdded()) {
            if (!NoNetworkUtil.isConnectNet(requireContext())) {
                CustomToast.showToast(requireContext(), R.string.ac_ui_dialog_net_error_title);
                UCLogUtil.i(TAG, "net disconnect");
                return;
            }
        }
        // An empty password shows a hint toast and refocuses the field, leaving the dialog open
        // for another try.
        if (!mRefreshTokenView.checkPasswordAvailable()) {
            UCLogUtil.i(TAG, "checkPasswordAvailable is false");
            return;
        }

        // setValue must run on the main thread; it notifies the activity-scoped observers of the
        // shared session model.
        mSessionViewModel.mStartSsoIdLogin.setValue(mRefreshTokenView.getPassword());
        // Dismissing only after the password is posted means that each failed check above keeps
        // the dialog on screen.
        dismiss();
    }

    /**
     * Registers an observer bound to the fragment's lifecycle and is called once, from onCreate. A
     * success with data opens the security page under REQUEST_CODE_FIND_PWD_2_LOGOUT, an error
     * shows the message as a toast, and any other status is ignored.
     */
    private void forgetPassword() {
        mGetUrlViewModel.mGetUrl.observe(this, result -> {
            if (Resource.isSuccessed(result.status) && result.data != null) {
                SafeSecurityJumpHelper.startSecurityActivity(requireActivity(), false,
                        result.data.getRequestUrl(), true, REQUEST_CODE_FIND_PWD_2_LOGOUT, false);

            } else if (Resource.isError(result.status)) {
                CustomToast.showToast(requireContext(), result.message);
            }
        });
    }

    /**
     * 退出操作：发送登录失败广播并关闭当前界面
     */
    private void handleExit() {
        // Sends the failure code and the "cancel" reason under the package name held by
        // GlobalReqPackageManager, before the activity is finished below.
        SendBroadCastHelper.sendLoginFailBroadcast(requireActivity(),
                GlobalReqPackageManager.getInstance().getPackageName(),
                30001004,
                "cancel");
        UCLogUtil.i(TAG, "handleExit#sendLoginFailBroadcast");
        requireActivity().finish();
    }

    /**
     * Packs the three values into the arguments so they survive fragment recreation; onCreate
     * reads them back with requireArguments.
     */
    public static RefreshLoginStatusFragment newInstance(String account, String ssoid,
                                                         boolean findPhoneOpen) {

        Bundle args = new Bundle();
        RefreshLoginStatusFragment fragment = new RefreshLoginStatusFragment();

        args.putString(KEY_ACCOUNT, account);
        args.putString(KEY_SSOID, ssoid);
        args.putBoolean(KEY_FIND_PHONE_OPEN, findPhoneOpen);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when the fragment was created without arguments, which
        // newInstance always supplies.
        Bundle arguments = requireArguments();
        // A missing account falls back to an empty string, so the dialog title is formatted with
        // an empty name.
        mAccount = arguments.getString(KEY_ACCOUNT, "");
        mFindPhoneOpen = arguments.getBoolean(KEY_FIND_PHONE_OPEN);
        // The session model uses activity scope and outlives this dialog, while the URL model
        // below is scoped to the fragment and ends with it.
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        mGetUrlViewModel = ViewModelProviders.of(this, mFactory).get(DiffViewModel.class);
        // Called once per fragment instance; a second call would add a second observer and open
        // the security page twice for one result.
        forgetPassword();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a fresh view for each dialog, and gives it the forget-password listener before
        // the dialog is created.
        mRefreshTokenView = new RefreshTokenView(requireActivity());
        mRefreshTokenView.setFgtPswClickLsn(mForgetPasswordClick);
        // Reads mAccount and mFindPhoneOpen, so onCreate must already have run.
        mAlertDialog = mRefreshTokenView.createReSignInDialog(mRefreshTokenView, mOkClick, mLogoutClick, mAccount, mFindPhoneOpen);

        // AlertDialog buttons exist only after the dialog is shown, so the positive button is
        // rewired here rather than at build time.
        mAlertDialog.setOnShowListener(dialog -> {

            Button btn = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

            if (btn == null) {
                return;
            }

            if (btn.getVisibility() != View.VISIBLE) {
                return;
            }

            if (mAlertDialog == null || !mAlertDialog.isShowing()) {
                return;
            }

            if (mOkClick != null) {
                // Replaces the dialog's own button handling, so a tap calls mOkClick without the
                // automatic dismiss; the dialog closes only when doValidatePasswordAndLogin
                // succeeds.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOkClick.onClick(mAlertDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });

                // On the first show the field is empty, so the login button starts disabled until
                // text is typed.
                if (TextUtils.isEmpty(mRefreshTokenView.getPassword())) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                }

                //update OK btn state on text change
                mRefreshTokenView.setInputTextChangeLsnAfterDialogShow(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Checked again after every edit, so clearing the field disables the
                        // button again.
                        btn.setEnabled(this.hasEditable(editable));
                    }
                });
            }
        });
        return mAlertDialog;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The flag is cleared on pause and set again on resume, so screenshots stay blocked only
        // while the fragment is in the foreground; ScreenUtils applies the same to the activity.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ScreenUtils.setAllowScreenShot(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both windows are flagged because the dialog has its own window, separate from the
        // activity's.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ScreenUtils.setDisableScreenShot(requireActivity());
    }

    /**
     * An inner class rather than a static one, so createReSignInDialog can reach the enclosing
     * fragment's context; it holds the password field and the forget-password link.
     */
    private final class RefreshTokenView extends LinearLayout {

        private PasswordInputViewV3 mPasswordText;

        public RefreshTokenView(Context context) {
            super(context);
            init(context);
        }

        public RefreshTokenView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        private void init(Context context) {
            inflate(context, R.layout.dialog_resignin, this);
            mPasswordText = Views.findViewById(this, R.id.dialog_resignin_et_pwd);
        }

        /**
         * Returns true only for a non-empty password. Each branch also has a side effect (a hint
         * toast and refocus, or hiding the keyboard), so call it only when the user confirms.
         */
        public boolean checkPasswordAvailable() {
            boolean result = false;
            if (TextUtils.isEmpty(getPassword())) {
                CustomToast.showToast(getContext(), R.string.ac_ui_dialog_check_password_hint_validate);
                mPasswordText.requestFocus();
            } else {
                result = true;
                KeyboardUtils.hideSoftKeyboard(mPasswordText);
            }
            return result;
        }

        /**
         * 创建重新登录的弹窗
         */
        public AlertDialog createReSignInDialog(RefreshTokenView v, DialogInterface.OnClickListener okClickListener,
                                                DialogInterface.OnClickListener cancelClickListener,
                                                String accountName, boolean findPhoneOpen) {
            // The same string serves as the input hint and as the empty-password toast in
            // checkPasswordAvailable.
            v.setInputHint(R.string.ac_ui_dialog_check_password_hint_validate);
            String title = getResources().getString(R.string.ac_ui_dialog_resignin_tips, accountName);
            // Turning off cancel and outside-touch cancel, together with the key listener below,
            // leaves the two buttons as the only way to close the dialog; the negative label
            // depends on findPhoneOpen.
            final AlertDialog dialog = new COUIAlertDialogBuilder(RefreshLoginStatusFragment.this.requireContext()).setCancelable(false)
                    .setView(v)
                    .setTitle(title)
                    .setPositiveButton(R.string.ac_ui_dialog_login_tab_title, okClickListener)
                    .setNegativeButton(findPhoneOpen ? getResources().getString(R.string.cancel) : getResources().getString(R.string.ac_color_runtime_warning_dialog_cancel), cancelClickListener)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            // 拦截所有按键（包括返回键）
            dialog.setOnKeyListener((dialog1, keyCode, event) -> true);
            return dialog;
        }

        public String getPassword() {
            return mPasswordText.getInputContent();
        }

        /**
         * set click lsn for forget password view
         *
         * @param listener
         */
        public void setFgtPswClickLsn(View.OnClickListener listener) {
            // Forces the link visible whatever the layout default is, so calling this is what
            // exposes forget-password.
            TextView tvFgtPsw = Views.findViewById(this, R.id.tv_login_tv_forget_pwd);
            tvFgtPsw.setVisibility(VISIBLE);
            tvFgtPsw.setOnClickListener(listener);
        }

        public void setInputHint(int strId) {
            mPasswordText.setInputHint(strId);
        }

        /**
         * Adds rather than replaces, so each call stacks one more watcher on the field.
         */
        public void setInputTextChangeLsnAfterDialogShow(TextWatcher textChangeLsn) {
            mPasswordText.addTextChangedListener(textChangeLsn);
        }
    }

}
