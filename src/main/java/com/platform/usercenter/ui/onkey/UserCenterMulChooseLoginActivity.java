/*
 * Runs a half-screen login screen. onCreate builds and injects the dependency graph, then waits on
 * a compliance status from mDiffProvider. A false status reports a cancelled login and closes the
 * screen. A true status either redirects to a disabled-area page, or reads the launch intent into
 * the shared AccountExtra and then chooses between the user info page and the login layout. Once
 * the layout is shown, SessionViewModel observers drive a progress dialog and add an
 * OpenNoticeFragment when login completes. initIntent must run before prepareRefreshAccount,
 * because the latter reads fromBootGuild from the extra the former stores.
 */
package com.platform.usercenter.ui.onkey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.AccountInject;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.constant.CommonConstants;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.ac.ui.api.ICloudServiceProvider;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.LoginRegisterOldTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.account.TechnologyTrace;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.di.component.AccountCoreComponent;
import com.platform.usercenter.core.di.component.AccountUiInject;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.data.AccountExtra;
import com.platform.usercenter.observer.HandleLoginStatusInvalidObserver;
import com.platform.usercenter.observer.ProcessStatisticMonitorObserver;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.BaseAccountActivity;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

import javax.inject.Inject;
import javax.inject.Named;

@VisitPage(ignore = true)
@Route(path = "/account/login/half_login", name = "半屏登录页面")
public class UserCenterMulChooseLoginActivity extends BaseAccountActivity {

    private static final String TAG = "UserCenterMulChooseLoginActivity";

    /**
     * Intent extra read as a boolean into onlyHalfLogin, defaulting to false when absent.
     */
    private static final String KEY = "extra_login_type_oneKey_key";

    /**
     * Shared by both view models and HandleLoginStatusInvalidObserver, so all of them resolve
     * against this activity's ViewModel store.
     */
    @Inject
    ViewModelProvider.Factory mFactory;
    @Inject
    JsDomainsWhiteWork mJsDomainsWhiteWork;
    @Inject
    RegisterConfigurationsWork mRegisterConfigurationsWork;

    /**
     * Only matters together with AccountUtil.isDisableArea(); both must be true to redirect to the
     * disabled page.
     */
    @Inject
    @Named("is_exp")
    boolean mIsExp;
    @Inject
    ARouter mRouter;

    @Inject
    IDiffProvider mDiffProvider;

    @Inject
    IAccountProvider mAccountProvider;

    /**
     * Assigned only in prepareRefreshAccount, just before the completion observer that uses it is
     * registered; it stays null on the paths that finish early.
     */
    private ComponentConfigViewModel mComponentConfigViewModel;

    /**
     * Created in onCreate before super.onCreate; null until then.
     */
    private AccountCoreComponent mAccountCoreComponent;

    /**
     * Created lazily on the first progress event, then reused for every later show and dismiss.
     */
    private AlertDialog mDialogProgress;

    /**
     * Copies launch extras into the shared account extra and the global request package state. The
     * whole body is wrapped so that any failure is logged; in that case the activity keeps
     * running, possibly without the new extra stored.
     */
    private void initIntent() {
        Intent intent = getIntent();
        try {
            // Defaults to true, so parsing happens unless the caller explicitly passes false.
            boolean parseParams = intent.getBooleanExtra("EXTRA_KEY_PARSE_PARAMS", true);

            // parseParams 为 false 时不再解析参数
            if (parseParams) {
                // The key for the request-code extra is produced at runtime by
                // UCCommonXor8Provider rather than written as a literal.
                String requestCodeKey = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxxg&}{mzkmf|mz&y}akczmoa{|mzWzmykglmWcmq");
                String extraOldBootActionNextPageKey = intent.getStringExtra("extra_action_bootguide_next_page_key");
                boolean fromBootGuide = intent.getBooleanExtra("extra_activity_from_guide_key", false);
                boolean bootRegRunAccountFinish = intent.getBooleanExtra("BootregRunAccountFinish", false);
                boolean isFromOutApp = intent.getBooleanExtra("extra_activity_from_outapp_key", false);
                boolean fromActionVip = UCHeyTapConstantProvider.isActionFlavor(intent.getAction(), CommonConstants.ACTION_USERCENTER_VIP_LOGIN_ACTIVITY, "com.usercenter.action.activity.vip.login");
                // True only when the extra equals 170; a missing extra reads as 0, which gives
                // false.
                boolean isResult = intent.getIntExtra(requestCodeKey, 0) == 170;
                boolean onlyHalfLogin = getIntent().getBooleanExtra(KEY, false);

                // Starts from the currently stored extra's builder and overrides these seven
                // fields. putExtra then publishes the result for later readers such as
                // prepareRefreshAccount.
                AccountExtra accountExtra = mAccountProvider.extra().newBuilder()
                        .oldBootGuildAction(extraOldBootActionNextPageKey)
                        .fromBootGuild(fromBootGuide)
                        .bootRegRunAccountFinish(bootRegRunAccountFinish)
                        .needForResult(isResult)
                        .fromOutApp(isFromOutApp)
                        .fromVip(fromActionVip)
                        .onlyHalfLogin(onlyHalfLogin)
                        .build();
                mAccountProvider.putExtra(accountExtra);

                String appInfoJson = null;
                // This separate catch lets a failed read fall through with a null value, so
                // setReqAppInfo and the trace upload still run.
                try {
                    appInfoJson = intent.getStringExtra("extra_action_appinfo_key");
                } catch (Exception e) {
                    UCLogUtil.e(TAG, e);
                }
                GlobalReqPackageManager.getInstance().setReqAppInfo(appInfoJson);

                // Stays "none" when there is no app info JSON or when AppInfo.fromJson returns
                // null, so the trace always carries a value.
                String packageName = "none";
                if (!TextUtils.isEmpty(appInfoJson)) {
                    AppInfo appInfo = AppInfo.fromJson(appInfoJson);
                    if (appInfo != null) {
                        packageName = appInfo.packageName;
                    }
                }
                AutoTrace.Companion.get().upload(LoginRegisterOldTrace.mulChooseInit(packageName));
            }
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
    }

    public AccountCoreComponent getAccountCoreComponent() {
        return mAccountCoreComponent;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish call in this class, including the redirect and cancel paths, so
        // each of them gets the bottom-sheet exit animation.
        overridePendingTransition(R.anim.coui_push_up_enter_activitydialog, R.anim.coui_bottom_dialog_exit);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        mAccountCoreComponent = AccountInject.getInstance().getClientComponent().provideAccountCoreComponentFactory().create();
        mAccountCoreComponent.injectComponent(AccountUiInject.getInstance());
        AccountUiInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        registerProcessStatisticMonitor();
        // 合规
        mDiffProvider.cta(this).observe(this, status -> {
            if (status) {
                if (mIsExp && AccountUtil.isDisableArea()) {
                    // 禁用地区，跳转禁用页并关闭当前 Activity
                    ARouter.getInstance().build("/apk/account_disable").navigation();
                    finish();
                } else {
                    initIntent();
                    prepareRefreshAccount();
                }
            } else {
                // The broadcast reads the requesting package before clearReqPackage clears it, so
                // these two calls must stay in this order.
                SendBroadCastHelper.sendLoginFailBroadcast(this, GlobalReqPackageManager.getInstance().getPackageName(),
                        30001004, "cancel");
                GlobalReqPackageManager.getInstance().clearReqPackage();
                finish();
            }
        });
        UCLogUtil.i(TAG, "onCreate");
    }

    /**
     * 已有账号时跳转用户信息页，否则显示登录页面
     */
    private void prepareRefreshAccount() {
        AutoTrace.Companion.get().upload(TechnologyTrace.loginHalfStart("prepareRefreshAccount", TAG));
        boolean fromBootGuide = mAccountProvider.extra().fromBootGuild;
        // A boot-guide launch skips the existing-account check and always shows the login layout.
        if (fromBootGuide) {
            UCLogUtil.w(TAG, "prepareRefreshAccount boot guide");
            setContentView(R.layout.activity_mul_choose_login);
        } else {
            UCLogUtil.w(TAG, "prepareRefreshAccount");
            // With an account already present, the method returns after navigating. No view model,
            // observers or network requests are set up on this path.
            if (mRouter.navigation(IAccountCoreProvider.class).checkHasAccount()) {
                mRouter.build("/user_info/home").navigation();
                finish();
                return;
            }
            setContentView(R.layout.activity_mul_choose_login);
        }
        // Must come before registerLoginCompleteObserve, because the completion callback
        // dereferences this field.
        mComponentConfigViewModel = ViewModelProviders.of(this, mFactory).get(ComponentConfigViewModel.class);
        registerLoginCompleteObserve();
        mJsDomainsWhiteWork.requestDomainsWhite();
        mRegisterConfigurationsWork.requestRegisterConfigurationsWork();
        AutoTrace.Companion.get().upload(LoginRegisterOldTrace.mulChoosePage());
        HandleLoginStatusInvalidObserver invalidObserver = new HandleLoginStatusInvalidObserver(this, mFactory);
        invalidObserver.launch();
    }

    private void registerLoginCompleteObserve() {
        SessionViewModel viewModel = ViewModelProviders.of(this, mFactory).get(SessionViewModel.class);
        viewModel.mProgressLiveData.observe(this, progressBean -> {
            // The title and cancelable flag come only from the first progress event. Later events
            // only toggle visibility, and a first event with isShow false creates the dialog and
            // then dismisses it at once.
            if (mDialogProgress == null) {
                mDialogProgress = new COUIAlertDialogBuilder(this, R.style.COUIAlertDialog_Rotating)
                        .setTitle(progressBean.getTip())
                        .setCancelable(progressBean.isCancel())
                        .show();
            }
            if (progressBean.isShow()) {
                if (!mDialogProgress.isShowing()) {
                    mDialogProgress.show();
                }
            } else {
                mDialogProgress.dismiss();
            }
        });
        // Saves the login type from the session bean as the last used config. It then adds
        // OpenNoticeFragment only if none with that tag exists, so repeated completion events do
        // not stack fragments.
        viewModel.mLoginRegisterProcessComplete.observe(this, aBoolean -> {
            UCLogUtil.i(TAG, "========OpenNoticeFragment");
            mComponentConfigViewModel.saveLastLoginConfigName(viewModel.mLoginRegisterBean.mType, true);
            OpenNoticeFragment cloudFragment = (OpenNoticeFragment) supportFragment("OpenNoticeFragment");
            if (cloudFragment == null) {
                cloudFragment = OpenNoticeFragment.newInstance();
                // commitAllowingStateLoss lets the add go through even if state has already been
                // saved, instead of throwing.
                getSupportFragmentManager().beginTransaction().add(cloudFragment, "OpenNoticeFragment").commitAllowingStateLoss();
            }
        });
        try {
            // A ComponentException here is only logged; the observers above stay registered.
            HtClient.get().getComponentService().getProvider(ICloudServiceProvider.class).queryShowCloudGuide();
        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
    }

    private void registerProcessStatisticMonitor() {
        ProcessStatisticMonitorObserver processerStatisticMonitor = new ProcessStatisticMonitorObserver();
        // The observer is bound to this activity's lifecycle, so it receives all later lifecycle
        // events.
        getLifecycle().addObserver(processerStatisticMonitor);
    }
}
