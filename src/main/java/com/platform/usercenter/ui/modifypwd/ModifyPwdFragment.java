/*
 * Lets a user change the login password on one screen, in one of two modes chosen by the
 * "processToken" argument. With a non-empty token, the old-password field and the forget link are
 * hidden, and the new password is sent together with that token. Without a token, the old password
 * is required and sent as well, first encrypted through OverseaOPPdStrategy when mIsOverseaOp is
 * set. Text watchers keep the save button enabled only while the needed fields are filled, onClick
 * validates and calls SettingUserInfoViewModel, and handleResource turns the result into
 * navigation to the success screen or a toast. The forget link either starts the verify SDK, whose
 * result comes back to mHandler, or hands off to AdapterViewModel.
 */
package com.platform.usercenter.ui.modifypwd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.button.COUIButton;
import com.platform.usercenter.ac.utils.RandomStringUtils;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.account.userinfo.TechnologyTrace;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils;
import com.platform.usercenter.support.widget.PasswordInputViewV3;
import com.platform.usercenter.support.widget.TextWatcherAdapter;
import com.platform.usercenter.tools.Preconditions;
import com.platform.usercenter.tools.handler.WeakHandler;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseUserInfoInjectFragment;
import com.platform.usercenter.utils.AcFoldScreenUtils;
import com.platform.usercenter.utils.OverseaOPPdStrategy;
import com.platform.usercenter.verify.data.VerifySdkResult;
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean;
import com.platform.usercenter.viewmodel.AdapterViewModel;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Both the save button and the forget link use this fragment as their click listener, and onClick
 * tells them apart by view id.
 */
public class ModifyPwdFragment extends BaseUserInfoInjectFragment implements View.OnClickListener {

    private static final String TAG = ModifyPwdFragment.class.getSimpleName();

    @Inject
    ViewModelProvider.Factory mFactory;

    /**
     * This flag decides three things: whether the old password is encrypted before sending,
     * whether the OP-specific format tip is shown, and whether error codes can be intercepted in
     * handleResource.
     */
    @Inject
    @Named("is_oversea_op")
    boolean mIsOverseaOp;

    @Inject
    IAccountProvider mAccountProvider;

    /**
     * These constants shape the string passed as ucTtCiphertext: 18 random letters and digits,
     * with the single character in the range from 12 (inclusive) to 13 (exclusive) replaced by
     * RANDOM_SUCCESS.
     */
    private static final int RANDOM_LENGTH = 18;
    private static final int RANDOM_POS_INCLUSIVE = 12;
    private static final int RANDOM_POS_EXCLUSIVE = 13;
    private static final String RANDOM_SUCCESS = "5";

    private SettingUserInfoViewModel mSettingUserInfoViewModel;
    private AdapterViewModel mAdapterViewModel;

    /**
     * A config entry with this businessName and validateSystemEnable set decides whether the
     * forget link goes through the verify SDK.
     */
    private static final String BUSINESSNAME_RESET_PD = "RESET-PD";


    /**
     * 原始密码
     */
    private PasswordInputViewV3 mInputOldPwd;
    /**
     * 新密码
     */
    private PasswordInputViewV3 mNewPwd;
    /**
     * 再次新密码
     */
    private PasswordInputViewV3 mAgainNewPwd;

    /**
     * This stays null unless the oversea branch of updateNewPwdByOldPwd has run, so handleResource
     * only consults it after that branch.
     */
    private OverseaOPPdStrategy mOverseaOPPdStrategy;

    private SettingGuildViewModel mSettingGuildViewModel;
    /**
     * Holds the last enabled RESET-PD entry from the config list; while it is null, forget clicks
     * take the findPassword path instead.
     */
    private AuthenticationConfigListBean.ValidateSystemConfig mValidateSystemConfig;

    /**
     * Runs on the main looper and receives the verify SDK result; the activity is finished only
     * when the parsed JSON carries code VERIFY_RESULT_CODE_SUCCESS. A missing bundle, empty JSON,
     * a failed parse or any other code leaves the screen open.
     */
    private final WeakHandler mHandler = new WeakHandler<Handler.Callback>(Looper.getMainLooper(),
            (msg) -> {

                Bundle bundle = msg.getData();
                if (bundle != null) {
                    //获取SDK返回参数
                    String requestJson = bundle.getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT");
                    if (!TextUtils.isEmpty(requestJson)) {
                        // 解析验证结果
                        VerifySdkResult verifySdkResult = JsonUtils.stringToClass(requestJson, VerifySdkResult.class);
                        if (verifySdkResult != null) {
                            if (verifySdkResult.code.equals("VERIFY_RESULT_CODE_SUCCESS")) {
                                requireActivity().finish();
                            }
                        }
                    }
                }
                // The override below discards this return value, so it has no effect on dispatch.
                return false;
            }) {
        @Override
        protected void handleMessage(Message msg, Callback realHandler) {
            realHandler.handleMessage(msg);
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is registered with this fragment as its lifecycle owner, so it only acts
        // while the fragment is started; it finishes the whole activity rather than popping a
        // back-stack entry.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_pwd, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ac_userinfo_activity_set_loginpwd_title);
        toolbar.setNavigationIcon(R.drawable.ac_icon_toolbar_arrow);
        toolbar.setNavigationOnClickListener(v -> close());
        mInputOldPwd = view.findViewById(R.id.input_old_pwd);
        mNewPwd = view.findViewById(R.id.input_new_pwd);
        mAgainNewPwd = view.findViewById(R.id.input_repeat_pwd);

        TextView forgetView = view.findViewById(R.id.tv_login_tv_forget_pwd);
        forgetView.setOnClickListener(this);

        // This relies on mSettingGuildViewModel, which onCreate creates before onViewCreated runs.
        updateForgetViewTxt(forgetView);

        final COUIButton save = view.findViewById(R.id.save_btn);
        save.setOnClickListener(this);
        //try to show keyboard
        mInputOldPwd.postDelayed(this::showSoftInput, 300);

        // Only the first child of the two new-password views gets a transparent background; the
        // old-password view keeps its own.
        mNewPwd.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.transparent));
        mAgainNewPwd.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.transparent));

        AcFoldScreenUtils.customViewWidthPadding(requireContext(), view.findViewById(R.id.rl_container), R.dimen.ac_edit_width_padding);

        // When the key is absent, the value stays null, which TextUtils.isEmpty treats as empty,
        // so the tag becomes false.
        String processToken = "";
        if (getArguments() != null) {
            // 屏幕锁密码
            processToken = requireArguments().getString("processToken");
        }

        if (!TextUtils.isEmpty(processToken) && !TextUtils.isEmpty(processToken)) {
            // The tag stores the mode as a Boolean that resetSubmitBtn casts back; it is set
            // before any watcher is attached, so that cast never sees a missing tag.
            save.setTag(true);
        } else {
            save.setTag(false);
        }

        if ((boolean) save.getTag()) {
            // 不经过原始密码走修改密码逻辑
            mInputOldPwd.setVisibility(View.GONE);
            forgetView.setVisibility(View.GONE);
        } else {
            mInputOldPwd.setVisibility(View.VISIBLE);
            // 底部输入框
            mInputOldPwd.getInputText().setTopHint(getString(R.string.ac_userinfo_text_hint_old_password));
            forgetView.setVisibility(View.VISIBLE);
            // The old-password watcher is added only in old-password mode.
            mInputOldPwd.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    resetSubmitBtn(save);
                }
            });
        }

        mNewPwd.getInputText().setTopHint(getString(R.string.ac_userinfo_text_hint_new_password));
        mNewPwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                resetSubmitBtn(save);
            }
        });

        mAgainNewPwd.getInputText().setTopHint(getString(R.string.ac_userinfo_quick_register_title_register_hint_repeat));
        mAgainNewPwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                resetSubmitBtn(save);
            }
        });

        // 海外OP使用单独的密码格式提示
        if (mIsOverseaOp) {
            TextView lablePwdTip = Views.findViewById(view, R.id.label_password_tip);
            lablePwdTip.setText(R.string.ac_ui_quick_register_set_psw_format_op);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This view model is activity-scoped and shared with other fragments of the same activity,
        // while AdapterViewModel below is scoped to this fragment.
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingUserInfoViewModel.class);

        mAdapterViewModel = ViewModelProviders.of(this, mFactory).get(AdapterViewModel.class);
        mAdapterViewModel.mGetUrl.observe(getViewLifecycleOwner(), resource -> {

            if (Resource.isSuccessed(resource.status)) {

                Preconditions.checkNotNull(resource.data);

                // On success, the inner browser opens the returned URL with request code 652.
                ARouter.getInstance().build("/webloading/innerbrowser")
                        .withString("extra_url", resource.data.getRequestUrl())
                        .withBoolean("FINDPSD_2_LOGOUT", true)
                        .withBoolean("activity_extra_key_flag_clean_data", false)
                        .navigation(requireActivity(), 652);
            } else if (Resource.isError(resource.status)) {
                // Error code 2 shows a fixed string; any other error shows the code and message
                // joined as text.
                if (resource.code == 2) {
                    CustomToast.showToast(requireActivity(), R.string.network_status_tips_need_login_no_op);
                } else {
                    CustomToast.showToast(requireActivity(), resource.code + resource.message);
                }
            }

        });
    }

    private void close() {
        requireActivity().finish();
    }

    @Override
    public void onClick(View v) {
        int clickViewId = v.getId();
        // The forget link is handled first; the two view ids differ, so at most one branch acts
        // per click.
        forgetPwdClick(clickViewId);
        if (clickViewId == R.id.save_btn) {
            //直接触发保存修改密码,不需要键盘
            KeyboardUtils.hideSoftInput(requireActivity());
            // 如果通过屏幕锁进入修改密码
            // 不用验证原始密码
            String processToken = "";
            if (getArguments() != null) {
                processToken = requireArguments().getString("processToken");
            }

            // The mode is read again from the arguments here, using the same empty-or-null rule as
            // onViewCreated, rather than from the button tag.
            boolean isResetPwdResult = !TextUtils.isEmpty(processToken);
            if (isResetPwdResult) {
                // The && operator short-circuits, so checking stops at the first failure; only
                // checkOldPwd and checkEqual show a toast, and empty new fields fail without a
                // message.
                if (isNewPwdLegal() && isAgainPwdLegal() && checkEqual()) {
                    //修改密码
                    updateNewPwdByScreenPwd(processToken);
                }
            } else {
                //匹配原始密码
                if (checkOldPwd() && isNewPwdLegal() && isAgainPwdLegal() && checkEqual()) {
                    //提交
                    updateNewPwdByOldPwd();
                }
            }
        }
    }

    /**
     * This only tests for emptiness; no format rule is applied here.
     */
    private boolean isNewPwdLegal() {
        return !TextUtils.isEmpty(getInputNewPwd());
    }

    private boolean isAgainPwdLegal() {
        return !TextUtils.isEmpty(getAgainNewPwd());
    }

    private void updateForgetViewTxt(TextView forgetView) {
        // Observes with the view lifecycle owner, so updates stop when the view is destroyed.
        mSettingGuildViewModel.getAuthenticationConfigList().observe(getViewLifecycleOwner(), listResourceResult -> {
            if (Resource.isSuccessed(listResourceResult.status)) {
                AuthenticationConfigListBean.Result result = listResourceResult.data;
                if (result != null) {
                    getAuthenticationConfigListSuccess(forgetView, result.validateSystemConfigList);
                }
            }
        });
    }

    private void getAuthenticationConfigListSuccess(TextView forgetView, List<AuthenticationConfigListBean.ValidateSystemConfig> listResourceResult) {
        if (listResourceResult == null || listResourceResult.isEmpty()) {
            return;
        }
        // The loop has no break, so the last matching entry wins. Example: with [RESET-PD enabled
        // A, OTHER, RESET-PD enabled B], B is stored. Disabled entries never overwrite an earlier
        // match.
        for (int i = 0; i < listResourceResult.size(); i++) {
            AuthenticationConfigListBean.ValidateSystemConfig validateSystemConfig = listResourceResult.get(i);
            if (validateSystemConfig != null
                    && BUSINESSNAME_RESET_PD.equals(validateSystemConfig.businessName)
                    && validateSystemConfig.validateSystemEnable) {
                forgetView.setText(getString(R.string.ac_userinfo_auth_forget));
                this.mValidateSystemConfig = validateSystemConfig;
            }
        }
    }

    /*
     * 修改密码
     * @param processToken 修改密码处理
     */
    private void updateNewPwdByScreenPwd(String processToken) {
        String newPwd = getInputNewPwd();
        // Example: with a random string of 18 characters, replacing 12 to 13 swaps exactly the
        // 13th character for "5", and the length stays 18.
        StringBuilder ucTt = new StringBuilder(RandomStringUtils.random(RANDOM_LENGTH, true, true));
        ucTt.replace(RANDOM_POS_INCLUSIVE, RANDOM_POS_EXCLUSIVE, RANDOM_SUCCESS);
        String ucTtCiphertext = ucTt.toString();
        // Each save adds a new observer on a freshly returned LiveData, tied to the view
        // lifecycle.
        mSettingUserInfoViewModel.updateUserLoginPassword(newPwd, processToken, ucTtCiphertext).observe(getViewLifecycleOwner(), resource -> handleResource(resource));
    }

    /**
     * 根据原始密码来修改
     */
    private void updateNewPwdByOldPwd() {
        String oldPwd = getOldPwd();
        String newPwd = getInputNewPwd();
        if (mIsOverseaOp) {
            mOverseaOPPdStrategy = new OverseaOPPdStrategy();
            // The request is sent only inside the callback, once the encrypted old password is
            // available.
            mOverseaOPPdStrategy.doEncryptPd(oldPwd, oldPwdEncrypt -> {
                mSettingUserInfoViewModel.updateUserLoginPasswordByOldPwd(oldPwdEncrypt, newPwd)
                        .observe(getViewLifecycleOwner(), resource -> handleResource(resource));
            });
        } else {
            mSettingUserInfoViewModel.updateUserLoginPasswordByOldPwd(oldPwd, newPwd).observe(getViewLifecycleOwner(), resource -> handleResource(resource));
        }
    }

    private void handleResource(Resource<String> resource) {
        // A loading status is ignored, so no navigation or toast happens until a final status
        // arrives.
        if (Resource.isLoading(resource.status)) {
            // 加载中不做处理
        } else if (Resource.isSuccessed(resource.status)) {
            findNavController().navigate(R.id.action_fragment_modify_pwd_to_fragment_modify_pwd_success);
            AutoTrace.Companion.get().upload(TechnologyTrace.handleResource("success", ""));
        } else if (Resource.isError(resource.status)) {
            // In the oversea path, any code that interceptCode claims returns early, with no trace
            // upload and no toast.
            if(mOverseaOPPdStrategy != null){
                if (mOverseaOPPdStrategy.interceptCode(resource.code)) {
                    UCLogUtil.i(TAG, "OVERSEA_OP_PD_ERROR_CODE#isError");
                    return;
                }
            }
            AutoTrace.Companion.get().upload(TechnologyTrace.handleResource("success", "set password fail and error data is null " + resource.code));
            CustomToast.showToast(requireActivity(), resource.message);
        }
    }

    /**
     * 旧密码
     */
    private String getOldPwd() {
        return mInputOldPwd.getInputContent();
    }

    /**
     * 输入的新密码
     */
    private String getInputNewPwd() {
        return mNewPwd.getInputContent();
    }

    private String getAgainNewPwd() {
        return mAgainNewPwd.getInputContent();
    }

    private void forgetPwdClick(int clickViewId) {
        // This method is called for every click but only acts on the forget link id.
        if (clickViewId == R.id.tv_login_tv_forget_pwd) {
            if (mValidateSystemConfig != null && mValidateSystemConfig.validateSystemEnable) {
                startOperateVerify();
            } else {
                // Only writes the business type here; the next step is left to AdapterViewModel.
                mAdapterViewModel.mBusinessType.setValue("findPassword");
            }
        }
    }


    /**
     * 启动，通用验证SDK
     */
    private void startOperateVerify() {
        IAccountCoreProvider provider = (IAccountCoreProvider) ARouter.getInstance()
                .build("/account_core/account_base_main").navigation();
        String accountToken = provider.getSecondaryToken(requireContext());
        String imei = provider.getDeviceId();
        // When the secondary token is null, nothing happens and no message is shown.
        if (accountToken != null) {
            // mValidateSystemConfig is non-null at this point, because this method is only reached
            // after the check in forgetPwdClick.
            VerifyBusinessParamConfig verifyBusinessParamConfig = new VerifyBusinessParamConfig.Builder()
                    .addUserToken(accountToken)//用户ticket
                    .appId(mValidateSystemConfig.appId)//AppId
                    .bizk(mValidateSystemConfig.mspBizK)//sdk密钥
                    .bizs(mValidateSystemConfig.mspBizSec)//sdk密钥
                    .businessId(mValidateSystemConfig.businessId)//业务场景
                    .deviceId(imei)
                    .requestCode("")
                    .create();

            // The SDK result is delivered back through mHandler.
            AccountVerifyAgent.startOperateVerify(requireActivity(), verifyBusinessParamConfig, mHandler);
        }
    }

    /**
     * 检查旧密码
     */
    private boolean checkOldPwd() {
        boolean isEmpty = TextUtils.isEmpty(getOldPwd());
        if (isEmpty) {
            CustomToast.showToast(requireActivity(), R.string.ac_userinfo_activity_local_pwd_old_empty);
        }
        return !isEmpty;
    }

    /**
     * 两次输入的新密码是否一致
     */
    private boolean checkEqual() {
        boolean isEquals = TextUtils.equals(getInputNewPwd(), getAgainNewPwd());
        if (!isEquals) {
            CustomToast.showToast(requireActivity(), R.string.ac_userinfo_activity_local_pwd_same_error);
        }
        return isEquals;
    }


    /**
     * 根据输入内容重置确认按钮是否可点击
     */
    private void resetSubmitBtn(Button submit) {
        String oldPwd = getOldPwd();
        String newPwd = getInputNewPwd();
        String againnewPwd = getAgainNewPwd();
        // The tag value set in onViewCreated decides whether the old password counts toward
        // enabling the button.
        boolean isResetPwdResult = (boolean) submit.getTag();
        boolean oldPwdEnable = true;
        // Example: with tag false, old "", new "a" and again "a", the button is disabled; with tag
        // true, the same input enables it.
        if (TextUtils.isEmpty(oldPwd) && !isResetPwdResult) {
            oldPwdEnable = false;
        }
        boolean enable = oldPwdEnable
                && !TextUtils.isEmpty(newPwd)
                && !TextUtils.isEmpty(againnewPwd);
        submit.setEnabled(enable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showSoftInput() {
        mInputOldPwd.getInputText().requestFocus();
        KeyboardUtils.showSoftInput(mInputOldPwd.getInputText());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Screenshots are blocked in onResume and allowed again here, so the block lasts only
        // while this screen is in front.
        ScreenUtils.setAllowScreenShot(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenUtils.setDisableScreenShot(requireActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that updateForgetViewTxt, called from onViewCreated, can observe it.
        mSettingGuildViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UCLogUtil.e(TAG, "onDestroy");
        if (mHandler != null) {
            // Asks mHandler to drop every queued callback and message (a null token), so that no
            // verify result is handled after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
