/*
 * Decides how an external app's token request is answered. onCreate resolves the requesting app,
 * optionally obtains business authorisation, then asks RefreshTokenViewModel for a check code.
 * handleCheckResult pairs that code with the stored account and secondary token, then answers at
 * once, sends the user to login, or hands over to start. start registers fragment-result listeners
 * on the parent FragmentManager before launching the upgrade or refresh observer whose outcomes
 * those listeners receive. Outcomes end in a login-result broadcast through send, a TOKEN_RESULT
 * post on LiveEventBus, a navigation, or finishing the host activity, with mReqAppInfo and two
 * activity-scoped view models shared across the callbacks.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.ac.cache.UCSPHelper;
import com.platform.usercenter.ac.dialog.RotatingFragment;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo;
import com.platform.usercenter.ac.constant.CommonConstants;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.bus.LiveEventBus;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.LogoutResultConfirm;
import com.platform.usercenter.data.ProgressBean;
import com.platform.usercenter.data.TokenInvalidBean;
import com.platform.usercenter.diff.com.R;
import com.platform.usercenter.observer.HomeDispatchObserver;
import com.platform.usercenter.observer.RefreshSecondaryTokenObserver;
import com.platform.usercenter.observer.TokenInvalidationObserver;
import com.platform.usercenter.observer.TokenUpgradeObserver;
import com.platform.usercenter.service.LogoutResultHelper;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.ui.base.BaseDiffInjectFragment;
import com.platform.usercenter.ui.logout.LogoutAcActivity;
import com.platform.usercenter.utils.AccountActivityManager;
import com.platform.usercenter.utils.OPBusinessAuthoriseStrategy;
import com.platform.usercenter.tools.Preconditions;
import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;

import java.util.Objects;

import javax.inject.Inject;

/**
 * 1、该类为登录dispatch页面对应的UI，主要用来判断token是否过期；
 * 2、过期后需要判断二级Token或者是用户名密码是否存在来进行重登或者直接跳登录相关页面
 */
public class RefreshTokenDispatchFragment extends BaseDiffInjectFragment {

    /**
     * 外部请求APP及登录相关参数
     **/
    private AppInfo mReqAppInfo;
    /**
     * 主动登录的结果
     **/
    public static final String TOKEN_RESULT = "token_result";

    // 主动登录token 失效
    public static final int TOKEN_INVALIDATE = 4010000;

    // refreshToken 失效
    public static final int REFRESH_TOKEN_INVALIDATE = 3018;
    /**
     * 错误码: 自动登录无账号数据 不弹登录界面，因为自动登录无账户登录
     **/
    private static final int REQ_NONE_ACCOUNT = 30003042;

    /**
     * 错误码: 不弹登录界面
     */
    private static final int REQ_NO_SHOW_LOGIN = 30003046;

    /**
     * 错误码: token失效,不弹登录界面
     */
    private static final int REQ_TOKEN_INVALID_NO_SHOW_LOGIN = 30003047;
    /**
     * fragmentResultListener用的key，表示Home键的结果标记
     **/
    private static final String HOME_RESULT = "home_result";
    /**
     * Intent extra read in handleNoLogin and pageTypeListener; when absent it counts as true, so
     * the login UI is shown unless the caller passes false explicitly.
     */
    private static final String IS_SHOW_LOGIN_PAGE = "is_show_login_page";
    private static final String TAG = "RefreshTokenDispatchFragment,";
    private static final String RF_FAIL = "refresh_token_fail:";
    private static final String RF_SUCCESS = "refresh_token_success:";
    /**
     * Public log prefix, written under the RF_TAG log tag, used when a page type is dispatched in
     * pageTypeListener.
     */
    public static final String RF_DISPATCHING = "refresh_token_dispatching:";
    public static final String RF_TAG = "rf_dispatch";
    /**
     * 用于OPBusinessAuthoriseStrategy判断是否原始APK启动的Activity
     **/
    private OPBusinessAuthoriseStrategy mOPBusinessAuthoriseStrategy;

    /**
     * Filled by RefreshTokenDispatchFragment_MembersInjector; must be set before onCreate, which
     * builds both view models from it.
     */
    @Inject
    ViewModelProvider.Factory mFactory;
    /**
     * Also injected; supplies the logout Intent built in initLogout's contract and is passed to
     * TokenInvalidationObserver in start.
     */
    @Inject
    IDiffProvider diffProvider;
    /**
     * Scoped to the activity, so the progress state written in kickOutResultListener and observed
     * in initProgress is the same instance other fragments of this activity obtain.
     */
    protected DiffViewModel mViewModel;
    protected RefreshTokenViewModel mRefreshTokenViewModel;
    /**
     * Launcher for the logout screen; stays null if registration in initLogout throws, and is
     * handed to TokenInvalidationObserver in start.
     */
    private ActivityResultLauncher<Boolean> mLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requesting app's info comes from a process-wide singleton; its packageName is the
        // broadcast target for every result this fragment sends.
        this.mReqAppInfo = GlobalReqPackageManager.getInstance().getReqAppInfo();
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(DiffViewModel.class);
        mRefreshTokenViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(RefreshTokenViewModel.class);

        // 是否内部调用
        boolean internal = requireActivity().getPackageName().equals(mReqAppInfo.packageName);
        UCLogUtil.i(RF_TAG, "prepare:" + internal);
        // registerForActivityResult has to be called while the fragment is being created, so
        // initLogout runs here rather than when a logout is actually needed.
        initLogout();
        // 原始APK启动的Activity,则不需要，否则需要业务授权
        mOPBusinessAuthoriseStrategy = new OPBusinessAuthoriseStrategy(!internal);
        // Authorisation is only sought when an account is signed in and the strategy demands it;
        // otherwise the check starts straight away with the same handler.
        if (ARouter.getInstance().navigation(IAccountProvider.class).account() != null
                && mOPBusinessAuthoriseStrategy.isNeedBusinessAuth()) {
            mOPBusinessAuthoriseStrategy.obtainBusinessAuthorisedResult(requireActivity(),
                    (businessAuthorised) -> {
                    // On success the same check as the else branch runs; on failure the requester
                    // gets a login-fail broadcast with code 30001002 and the activity closes.
                    if (businessAuthorised) {
                        // 获取到业务授权成功后，执行发广播下发token操作
                        mRefreshTokenViewModel.checkResult(mReqAppInfo.packageName).observe(this, this::handleCheckResult);
                    } else {
                        SendBroadCastHelper.sendLoginFailBroadcast(requireActivity(),
                                mReqAppInfo.packageName,
                                30001002,
                                "business Authorised fail");
                        requireActivity().finish();
                    }
                });
        } else {
            mRefreshTokenViewModel.checkResult(mReqAppInfo.packageName).observe(this, this::handleCheckResult);
        }
    }

    /**
     * A checkErrorCode of -1 means the check passed; start treats any other value as a rate-limit
     * answer. requestType falls back to -1 when the launching intent lacks the extra.
     */
    private void handleCheckResult(int checkErrorCode) {
        String packageName = mReqAppInfo.packageName;
        String sign = ApkInfoHelper.getSignatureDigest(packageName, requireActivity());
        int requestType = requireActivity().getIntent().getIntExtra("extra_request_type_key", -1);
        UCLogUtil.i(RF_TAG, TAG + "start, request type = " + requestType + ", pkg= " + packageName);

        // 注册FragmentResultListener
        getParentFragmentManager().setFragmentResultListener(HOME_RESULT,
                this, (s, bundle) -> {
                    if (bundle.getBoolean(HOME_RESULT)) {
                        send(30001004
                                , "home cancel", null, null);
                    }
                });

        // 注册Home事件分发观察者
        getLifecycle().addObserver(new HomeDispatchObserver(this, true));

        LiveData<AccountAndSecondaryToken> accountAndSecondaryTokenLiveData = mRefreshTokenViewModel.queryAccountAndSecondaryToken(packageName, sign);
        // distinctUntilChanged drops emissions equal to the previous one, so a repeated identical
        // row does not run the dispatch below a second time.
        Transformations.distinctUntilChanged(accountAndSecondaryTokenLiveData).observe(this, accountAndSecondaryToken -> {
            if (accountAndSecondaryToken == null) {
                // No account-with-token row: fall back to the bare account. If that is also absent
                // the user is treated as not logged in; otherwise start runs with a null secondary
                // token, which selects the upgrade path.
                mRefreshTokenViewModel.queryAccountInfo().observe(this, accountInfo -> {
                    if (accountInfo == null) {
                        handleNoLogin();
                    } else {
                        UCLogUtil.i(TAG, "queryAccountAndSecondaryToken is null");
                        start(checkErrorCode, accountInfo, null);
                    }
                });
            } else {
                AccountInfo accountInfo = accountAndSecondaryToken.getAccountInfo();
                SecondaryTokenInfo secondaryTokenInfo = accountAndSecondaryToken.getSecondaryTokenInfo();
                // 处理请求token操作
                if (requestType == 43690
                        || requestType == 56797) {
                    UCLogUtil.i(RF_TAG, RF_SUCCESS + "request token");
                    UserEntity userEntity = new UserEntity(30001001, "success", accountInfo.getUserName(), secondaryTokenInfo.getSecondaryToken());
                    SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), packageName, userEntity);
                    SendBroadCastHelper.sendLoginResultToCloudAppIfNeed(requireActivity(), packageName, userEntity);

                    GlobalReqPackageManager.getInstance().clearReqPackage();
                    requireActivity().finish();
                } else {
                    start(checkErrorCode, accountInfo, secondaryTokenInfo);
                }
            }
        });
    }

    /**
     * Handles an empty account store. Auto-login callers get REQ_NONE_ACCOUNT and no UI. Other
     * callers get the half-screen login, or REQ_NO_SHOW_LOGIN when IS_SHOW_LOGIN_PAGE is false.
     * Whatever the branch, a finish is also scheduled 700 ms later on the main thread.
     */
    private void handleNoLogin() {
        Intent intent = requireActivity().getIntent();
        // 是否自动登录
        boolean needAutoLogin = intent.getBooleanExtra("extra_action_auto_login_key", false);
        UCLogUtil.i(RF_TAG, TAG + RF_FAIL + "user is not login, auto login result is " + needAutoLogin + ", finish activity");
        // 如果当前系统没有账号信息 若为自动登录 则不弹页面 sdk判断是否跳转账户登录页
        if (needAutoLogin) {
            UserEntity userEntity = new UserEntity(REQ_NONE_ACCOUNT, "has none account login", "", "");
            SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), mReqAppInfo.packageName, userEntity);
            SendBroadCastHelper.sendLoginResultToCloudAppIfNeed(requireActivity(), mReqAppInfo.packageName, userEntity);
        } else {
            boolean show = intent.getBooleanExtra(IS_SHOW_LOGIN_PAGE, true);
            if (show) {
                jump(intent);
            } else {
                // 不显示登录页，直接返回结果
                send(REQ_NO_SHOW_LOGIN, "not show login page", "", "");
            }
        }

        // 失败 在700ms后关闭当前页面 让SDK处理登录框
        new Handler().postDelayed(this.requireActivity()::finish, 700);

    }

    /**
     * Opens the half-screen login route marked as an outside-app login and forwards the caller's
     * one-key flag, which defaults to false.
     */
    private void jump(Intent intent) {
        ARouter.getInstance().build("/account/login/half_login")
                /** 登录来源，设置true为外部登录 **/
                .withBoolean("extra_activity_from_outapp_key", true)
                /** 是否为一键登录 **/
                .withBoolean("extra_login_type_oneKey_key", intent.getBooleanExtra("extra_login_type_oneKey_key", false))
                .withTransition(R.anim.coui_push_up_enter_activitydialog, R.anim.heytap_zoom_fade_exit).navigation(requireContext());
    }

    /**
     * Any check code other than -1 returns at once. With a secondary token the requester gets
     * 30001001 plus the stored token; without one the check code itself is broadcast. For example,
     * a code of 5 and no secondary token is sent unchanged as 5, with null name and token.
     */
    private void start(int checkErrorCode, @NonNull AccountInfo accountInfo, @Nullable SecondaryTokenInfo secondaryTokenInfo) {
        if (checkErrorCode != -1) {
            UCLogUtil.i(TAG, "refresh frequently " + checkErrorCode);
            if (secondaryTokenInfo != null) {
                send(30001001, "refresh frequently", accountInfo.getUserName(), secondaryTokenInfo.getSecondaryToken());
            } else {
                send(checkErrorCode, "refresh frequently", null, null);
            }

            return;
        }

        // From here a refresh flow runs, so the progress observer and the result listeners are
        // attached first; the observers launched afterwards report back through these keys.
        initProgress();

        /** token失效，用户点击重试后，选择的page type. **/
        pageTypeListener(accountInfo, secondaryTokenInfo);

        /** 引导页面返回结果(重试/登出) **/
        tokenInvalidResultListener(accountInfo);

        /** token失效 bean to ui **/
        TokenInvalidationObserver tokenInvalidationObserver = new TokenInvalidationObserver(mFactory
                , accountInfo
                , this
                , diffProvider
                , mLauncher
        );

        // 没有二级token走升级二级Token流程
        if (secondaryTokenInfo == null) {
            // 升级二级token结果接收
            getParentFragmentManager().setFragmentResultListener("upgrade_result", this, (requestKey, bundle) -> {
                // A missing flag reads as failure. On failure local data is wiped, the account row
                // deleted, the user logged out and 30003040 broadcast. In both cases the result is
                // posted on TOKEN_RESULT and the activity finished.
                boolean upgradeResult = bundle.getBoolean("upgrade_result", false);
                UCLogUtil.i(RF_TAG, TAG + "token upgrade " + upgradeResult);
                if (!upgradeResult) {
                    // 清除本地缓存
                    clean();
                    mRefreshTokenViewModel.deleteDefaultAccount(accountInfo.getSsoid());
                    LogoutResultHelper.logoutAndClear(requireContext(), false);
                    send(30003040, "userToken timeout", null, null);
                }
                Preconditions.checkNotNull(LiveEventBus.get().with(TOKEN_RESULT)).postValue(upgradeResult);
                requireActivity().finish();
            });

            // Launched only after the upgrade_result listener exists; it receives the invalidation
            // observer built above.
            new TokenUpgradeObserver(this).launch(mRefreshTokenViewModel, accountInfo, tokenInvalidationObserver);
        } else if (!TextUtils.isEmpty(accountInfo.getPrimaryToken())) {
            // 二级token刷新结果接收
            getParentFragmentManager().setFragmentResultListener("second_token_result", this, (requestKey, bundle) -> {
                // A missing value counts as success. Only "result_error_server_busy" is broadcast,
                // as 30001006; every other value just closes the activity.
                String refreshResult = bundle.getString(requestKey, "re_secondary_success");
                UCLogUtil.i(RF_TAG, TAG + "refresh secondary token success " + refreshResult);
                if ("result_error_server_busy".equals(refreshResult)) {
                    send(30001006, "server busy", null, null);
                } else {
                    requireActivity().finish();
                }
            });

            // 设备列表踢走设备
            kickOutResultListener(accountInfo);

            // Both the second_token_result and kick_out_result listeners are registered before
            // this launch.
            new RefreshSecondaryTokenObserver(this).launch(mRefreshTokenViewModel, mReqAppInfo.packageName, accountInfo, tokenInvalidationObserver);
        } else {
            // The account has neither a secondary nor a primary token, so the requester is
            // answered with code -1.
            send(-1, "primaryToken is null", null, null);
        }
    }

    /**
     * Receives the outcome of the invalid-token guidance, including results posted by the launcher
     * callback in initLogout. A verified token posts true, drops other account tasks and finishes.
     * Otherwise the badge is cleared, 30003040 is sent, apps get a local close broadcast, false is
     * posted and LogoutAcActivity opens.
     */
    private void tokenInvalidResultListener(@NonNull AccountInfo accountInfo) {
        getParentFragmentManager().setFragmentResultListener("token_invalid_result", this, (requestKey, bundle) -> {
            TokenInvalidBean tokenInvalidBean = bundle.getParcelable("token_invalid_result");
            // token校验成功则直接返回结果
            if (tokenInvalidBean.mVerification) {
                UCLogUtil.i(RF_TAG, TAG + RF_SUCCESS + "token verify success");
                Preconditions.checkNotNull(LiveEventBus.get().with(TOKEN_RESULT)).postValue(true);
                AccountActivityManager.removeAccountOtherTask(requireActivity().getTaskId());
                requireActivity().finish();
            } else {
                clean();
                // While find-phone is still open no logout is attempted; the requester just gets
                // 30003040.
                if (tokenInvalidBean.mIsOpenFindPhone) {
                    send(30003040, "fp not close", null, null);
                } else {
                    boolean isLogout = tokenInvalidBean.mIsLogout;
                    boolean isDelete = tokenInvalidBean.mIsClean;
                    UCLogUtil.i(RF_TAG, TAG + "logout " + isLogout + "isClearData " + isDelete);
                    // 是否注销
                    if (isLogout) {
                        // 退出登录
                        mRefreshTokenViewModel.deleteDefaultAccount(accountInfo.getSsoid());
                        // isDelete decides whether local data is cleared along with the logout.
                        LogoutResultHelper.logoutAndClear(requireActivity(), isDelete);
                    }
                    send(30003040, "userToken timeout", null, null);
                }
                LocalBroadcastManager.getInstance(requireActivity())
                        .sendBroadcast(new Intent(CommonConstants.BROADCAST_APP_CLOSE));
                Preconditions.checkNotNull(LiveEventBus.get().with(TOKEN_RESULT)).postValue(false);
                LogoutAcActivity.launch(requireActivity());
            }
        });
    }

    /**
     * Zeroes the stored red-dot count and asks the badge provider to show zero. Any exception from
     * the provider call is only logged, so callers go on with their remaining logout steps.
     */
    private void clean() {
        UCSPHelper.setRedDotCount(requireActivity(), 0);
        try {
            //清空应用角标显示数字的逻辑
            Bundle bundle = new Bundle();
            bundle.putInt("app_badge_count", 0);
            requireActivity().getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", null, bundle);
        } catch (Exception e) {
            UCLogUtil.e(RF_TAG, TAG + "Write unread number FAILED!!! e = " + e);
        }
    }

    /**
     * Used for successes as well as failures, so its log line always carries the fail prefix. It
     * broadcasts only to the requester and finishes the activity; statements after a send call
     * still run against the finishing activity.
     */
    private void send(int code, String statusMessage, String ssoID, String secureToken) {

        UCLogUtil.i(RF_TAG, TAG + RF_FAIL + statusMessage);
        UserEntity userEntity = new UserEntity(code, statusMessage, ssoID, secureToken);
        SendBroadCastHelper.sendLoginResultBroadcast(requireActivity(), mReqAppInfo.packageName, userEntity);
        requireActivity().finish();
    }

    /**
     * The launcher's input is the frozen-account flag. parseResult maps a non-OK result to no
     * logout, OK without data to logout without clearing, and OK with data to logout plus its
     * isClearData extra. The callback repackages this as a TokenInvalidBean with verification and
     * find-phone false. Example: RESULT_OK with isClearData true becomes (false, false, true,
     * true), so tokenInvalidResultListener logs out with data clearing and sends 30003040.
     */
    private void initLogout() {
        try {
            mLauncher = registerForActivityResult(new ActivityResultContract<Boolean, LogoutResultConfirm>() {
                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, Boolean isFrozenAccount) {
                    Intent logoutIntent = diffProvider.getLogoutIntent(context, isFrozenAccount);
                    // If the provider returns no intent, launching throws a NullPointerException
                    // carrying this message.
                    Objects.requireNonNull(logoutIntent, "intent is null. please is open sdk");
                    // The frozen-account logout flag is read from the shared view model at launch
                    // time, not at registration.
                    logoutIntent.putExtra("is_frozen_account_logout_fp", mRefreshTokenViewModel.isFrozenAccountLogout);
                    return logoutIntent;
                }

                @Override
                public LogoutResultConfirm parseResult(int resultCode, @Nullable Intent intent) {
                    if (resultCode != Activity.RESULT_OK) {
                        return new LogoutResultConfirm(false, false);
                    }

                    if (intent == null) {
                        return new LogoutResultConfirm(true, false);
                    }
                    boolean isLogout = true;
                    boolean isDelete = intent.getBooleanExtra("isClearData", false);
                    UCLogUtil.i(TAG, "isClearData is " + isDelete);
                    return new LogoutResultConfirm(isLogout, isDelete);
                }
            }, result -> {
                Bundle bundle = new Bundle();
                TokenInvalidBean tokenInvalidBean = new TokenInvalidBean(false, false, result.mIsLogout, result.mIsClean);
                bundle.putParcelable("token_invalid_result", tokenInvalidBean);
                getParentFragmentManager().setFragmentResult("token_invalid_result", bundle);
            });
        } catch (Exception e) {
            // A registration failure is only logged and leaves mLauncher null.
            UCLogUtil.e(TAG, "message = " + e.getMessage());
        }
    }

    /**
     * Routes the page type chosen after a retry. With the login page allowed, "unfreeze_token" is
     * checked first, then "one_key_token", then "MOBILE" for code login; any other value becomes
     * the password-login argument. With it disallowed the requester gets
     * REQ_TOKEN_INVALID_NO_SHOW_LOGIN, the user name and the secondary token or null.
     */
    private void pageTypeListener(@NonNull AccountInfo accountInfo, @Nullable SecondaryTokenInfo secondaryTokenInfo) {
        getParentFragmentManager().setFragmentResultListener("page_type", this, (requestKey, bundle) -> {
            String pageType = bundle.getString("page_type");
            if (!TextUtils.isEmpty(pageType)) {
                Intent intent = requireActivity().getIntent();
                boolean showLoginPage = intent.getBooleanExtra(IS_SHOW_LOGIN_PAGE, true);
                UCLogUtil.i(RF_TAG, RF_DISPATCHING + pageType + showLoginPage);
                if (showLoginPage) {
                    NavController navController = findNavController();
                    // 冻结账号 优先级最高
                    if ("unfreeze_token".equals(pageType)) {
                        navController.navigate(R.id.action_freeze_token);
                    } else if ("one_key_token".equals(pageType)) {
                        navController.navigate(R.id.fragment_refresh_token_onekey);
                    } else if ("MOBILE".equals(pageType)) {
                        RefreshTokenDispatchFragmentDirections.ActionFragmentLoginWithVerifyCode action =
                                RefreshTokenDispatchFragmentDirections.actionFragmentLoginWithVerifyCode(false, "MOBILE");
                        navController.navigate(action);
                    } else {
                        RefreshTokenDispatchFragmentDirections.ActionFragmentLoginWithPassword action =
                                RefreshTokenDispatchFragmentDirections.actionFragmentLoginWithPassword(pageType);
                        navController.navigate(action);
                    }
                } else {
                    // sdk判断是否跳转账户登录页
                    String token = null;
                    if (secondaryTokenInfo != null) {
                        token = secondaryTokenInfo.getSecondaryToken();
                    }
                    send(REQ_TOKEN_INVALID_NO_SHOW_LOGIN, "token invalidate, but showLoginPage false", accountInfo.getUserName(), token);
                }
            } else {
                // An empty or missing page type clears local state and logs out without clearing
                // data. If the requester is this same app the activity just closes; otherwise
                // LogoutAcActivity is launched.
                UCLogUtil.i(RF_TAG, RF_FAIL + "user info is not exist, finish activity");
                clean();
                mRefreshTokenViewModel.deleteDefaultAccount(accountInfo.getSsoid());
                LogoutResultHelper.logoutAndClear(requireContext(), false);
                String currentPackageName = requireContext().getPackageName();
                if (TextUtils.equals(mReqAppInfo.packageName, currentPackageName)) {
                    requireActivity().finish();
                } else {
                    LogoutAcActivity.launch(requireActivity());
                }
            }
        });
    }

    /**
     * Tracks a device-list kick-out; a missing value counts as success. Each of the three known
     * states updates the shared progress bean, which initProgress turns into the dialog. Failure
     * closes the activity. Success also wipes local data, logs out, opens the half-screen login
     * and finishes. Unknown values are ignored.
     */
    private void kickOutResultListener(@NonNull AccountInfo accountInfo) {
        getParentFragmentManager().setFragmentResultListener("kick_out_result", this, (requestKey, bundle) -> {
            String kickOutResult = bundle.getString("kick_out_result", "kick_out_success");
            switch (kickOutResult) {
                case "kick_out_ing":
                    mViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.loading, true, false));
                    break;
                case "kick_out_fail":
                    mViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.loading, false, false));
                    requireActivity().finish();
                    break;
                case "kick_out_success": {
                    mViewModel.mProgressLiveData.setValue(ProgressBean.create(R.string.loading, false, false));
                    /** 清除设备相关信息 - start **/
                    clean();
                    // 删除本地数据库
                    mRefreshTokenViewModel.deleteDefaultAccount(accountInfo.getSsoid());
                    LogoutResultHelper.logoutAndClear(requireActivity(), false);
                    /** 清除设备相关信息 - end **/
                    ARouter.getInstance().build("/account/login/half_login")
                            /** 登录来源，设置true为外部登录 **/
                            .withBoolean("extra_activity_from_outapp_key", true)
                            .navigation(requireActivity());
                    requireActivity().finish();
                }
                break;
                default:
                    break;
            }
        });
    }

    /**
     * Reuses any dialog already in the child FragmentManager under RotatingFragment.TAG, so its
     * tip and cancel flag come from the bean that first created it. A dialog that is already added
     * is dismissed before being shown again, so the same instance is not added twice.
     */
    private void initProgress() {
        mViewModel.mProgressLiveData.observe(this, bean -> {
            RotatingFragment rotatingFragment = (RotatingFragment) getChildFragmentManager().findFragmentByTag(RotatingFragment.TAG);
            if (rotatingFragment == null) {
                rotatingFragment = RotatingFragment.newInstance(bean.getTip(), bean.isCancel());
            }
            if (bean.isShow()) {
                if (rotatingFragment.isAdded()) {
                    rotatingFragment.dismissAllowingStateLoss();
                }
                rotatingFragment.show(getChildFragmentManager(), RotatingFragment.TAG);
            } else if (rotatingFragment.isAdded()) {
                rotatingFragment.dismiss();
            }
        });
    }
}
