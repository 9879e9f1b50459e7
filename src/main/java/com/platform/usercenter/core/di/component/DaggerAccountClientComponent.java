/*
 * Builds the login's object graph by hand. The outer component holds Providers for flags, the
 * Retrofit client and its APIs, and the background works. AccountCoreComponentImpl adds a
 * view-model factory keyed by class and gives AccountUiInject one MembersInjector per screen
 * class. Providers wrapped in DoubleCheck.provider make their value once and then reuse it; the
 * others make or read a new value on every get. A screen is injected only after injectComponent
 * has handed the map to AccountUiInject.
 */
package com.platform.usercenter.core.di.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.ac.interceptor.SdkHeaderInterceptor;
import com.platform.usercenter.ac.interceptor.TokenVerificationInterceptor;
import com.platform.usercenter.ac.storage.CoreInject;
import com.platform.usercenter.ac.storage.db.CoreDataBase;
import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.api.LoginApi;
import com.platform.usercenter.api.RefreshTokenApi;
import com.platform.usercenter.api.RedDotApi;
import com.platform.usercenter.api.UserInfoApi;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.components.provider.AccountProvider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.repository.BiometricBindRepository;
import com.platform.usercenter.repository.ComponentConfigRepository;
import com.platform.usercenter.repository.LocalBiometricBindDataSource;
import com.platform.usercenter.repository.LocalComponentConfigDataSource;
import com.platform.usercenter.repository.LocalUserDataSource;
import com.platform.usercenter.repository.TrafficRepository;
import com.platform.usercenter.work.traffic.TrafficWork;
import com.platform.usercenter.work.traffic.TrafficWork_Factory;
import com.platform.usercenter.repository.LoginRepository;
import com.platform.usercenter.repository.RefreshTokenRepository;
import com.platform.usercenter.repository.RemoteBiometricBindDataSource;
import com.platform.usercenter.repository.RedDotRepository;
import com.platform.usercenter.repository.UserInfoRepository;
import com.platform.usercenter.repository.RemoteComponentConfigDataSource;
import com.platform.usercenter.repository.remote.RemoteRedDotDataSource;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.ui.UserSettingActivity;
import com.platform.usercenter.ui.UserSettingBodyFragment;
import com.platform.usercenter.ui.UserSettingBodyFragment_MembersInjector;
import com.platform.usercenter.ui.FeedBackFragment;
import com.platform.usercenter.ui.FeedBackFragment_MembersInjector;
import com.platform.usercenter.ui.SecurityCenterFragment;
import com.platform.usercenter.ui.SecurityCenterFragment_MembersInjector;
import com.platform.usercenter.ui.SettingUserInfoContainerFragment;
import com.platform.usercenter.ui.SettingUserInfoContainerFragment_MembersInjector;
import com.platform.usercenter.ui.SettingUserInfoFragment;
import com.platform.usercenter.utils.EUConfigurations;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.AccountLoginActivity_MembersInjector;
import com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment;
import com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountPrivacyHelpFragment;
import com.platform.usercenter.ui.login.AccountPrivacyHelpFragment_MembersInjector;
import com.platform.usercenter.ui.RefreshLoginStatusFragment;
import com.platform.usercenter.ui.RefreshLoginStatusFragment_MembersInjector;
import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment;
import com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment;
import com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment_MembersInjector;
import com.platform.usercenter.api.RegisterApi;
import com.platform.usercenter.repository.RegisterRepository;
import com.platform.usercenter.viewmodel.RegisterViewModel;
import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment;
import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment_MembersInjector;
import com.platform.usercenter.ui.modifypwd.ModifyPwdFragment;
import com.platform.usercenter.ui.modifypwd.ModifyPwdFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.AccountAgreePolicyFragment;
import com.platform.usercenter.ui.onkey.loginhalf.AccountAgreePolicyFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment_MembersInjector;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenDispatchFragment;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenDispatchFragment_MembersInjector;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment_MembersInjector;
import com.platform.usercenter.viewmodel.BiometricViewModel;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel;
import com.platform.usercenter.viewmodel.AdapterViewModel;
import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;
import com.platform.usercenter.viewmodel.RedDotViewModel;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import retrofit2.Retrofit;

/**
 * The login's graph, laid out as Dagger lays out a component (no Dagger processor runs; the
 * screens' injectors are the tree's): the account server, the flags the login reads, the login's
 * works and view models.
 */
public final class DaggerAccountClientComponent implements AccountClientComponent {
    /**
     * Read on each get, so later injections see the current value of UCRuntimeEnvironment.sIsExp.
     */
    private final Provider<Boolean> isExpProvider = () -> UCRuntimeEnvironment.sIsExp;
    /** The app is no oversea-OP build of the account centre. */
    private final Provider<Boolean> isOverseaOpProvider = () -> false;
    /**
     * Asks the storage component on each get rather than caching, so the answer follows its
     * current state.
     */
    private final Provider<Boolean> isOpenProvider = () -> CoreInject.get().getStorageComponent().isOpen();
    /**
     * Set in the constructor because it needs the Context.
     */
    private final Provider<Boolean> isPadProvider;
    /**
     * Resolved through the shared, lazily built AccountUrlProvider, so nothing is read until a
     * screen first asks for it.
     */
    private final Provider<String> staticUrlProvider;
    /**
     * Queried anew on each get, so screens injected later see SIM changes.
     */
    private final Provider<List<SubscriptionInfo>> simInfoProvider;
    private final Provider<ARouter> routerProvider = ARouter::getInstance;
    /**
     * Looked up through ARouter on each get; the value is whatever navigation returns at that
     * moment.
     */
    private final Provider<IDiffProvider> diffProvider = () -> ARouter.getInstance().navigation(IDiffProvider.class);
    /**
     * One AccountProvider for the whole graph, so every screen and repository sees the same extra
     * set through putExtra.
     */
    private final Provider<IAccountProvider> accountProvider = DoubleCheck.provider(AccountProvider::new);
    /**
     * Each API below is created once, from the shared Retrofit, on its first get.
     */
    private final Provider<ConfigApi> configApiProvider;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<RefreshTokenApi> refreshTokenApiProvider;
    /**
     * A single client built on first use; every API shares its interceptors and base URL.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RedDotApi> redDotApiProvider;
    private final Provider<UserInfoApi> userInfoApiProvider;
    private final Provider<RegisterApi> registerApiProvider;
    /** The app runs for the device's owner. */
    private final Provider<Boolean> isPrimaryUserProvider = () -> true;
    /** The app is no private-cloud build. */
    private final Provider<Boolean> isOrangeProvider = () -> false;
    private final Provider<JsDomainsWhiteWork> jsDomainsWhiteWorkProvider;
    private final Provider<RegisterConfigurationsWork> registerConfigurationsWorkProvider;
    private final Provider<TrafficWork> trafficWorkProvider;

    public DaggerAccountClientComponent(Context context) {
        // Example: a smallest screen width of 600 dp or more gives true, so 800 dp gives true and
        // 411 dp gives false; the width is read on each get.
        isPadProvider = () -> context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        // The server setting is read when the account server is first asked for, not when the graph
        // is made (at the account centre's start).
        Provider<AccountUrlProvider> urls = DoubleCheck.provider(() -> new AccountUrlProvider.Builder().create());
        // The URL settings are built once, but the web URL is read from them on each get.
        staticUrlProvider = () -> urls.get().getWebUrl();
        simInfoProvider = () -> simInfo(context);
        // An answer that the account's token expired is told to the account pages (token_expired).
        retrofitProvider = DoubleCheck.provider(() -> new NetworkModule.Builder(urls.get().getServerUrl())
                .setFirstInterceptors(new TokenVerificationInterceptor())
                .setLastInterceptors(new SdkHeaderInterceptor()).build().provideNormalRetrofit()
                .newBuilder().baseUrl(urls.get().getServerUrl()).build());
        // The first get of any API also builds the Retrofit client and the URL settings, so that
        // cost falls on the first screen that needs the server.
        configApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(ConfigApi.class));
        loginApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(LoginApi.class));
        refreshTokenApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(RefreshTokenApi.class));
        redDotApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(RedDotApi.class));
        userInfoApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(UserInfoApi.class));
        registerApiProvider = DoubleCheck.provider(() -> retrofitProvider.get().create(RegisterApi.class));
        // Not cached: each get builds a new work, and all of them share the one ConfigApi.
        jsDomainsWhiteWorkProvider = () -> new JsDomainsWhiteWork(configApiProvider.get());
        registerConfigurationsWorkProvider = () -> new RegisterConfigurationsWork(configApiProvider.get());
        // The suppliers go to TrafficWork_Factory, and DoubleCheck keeps the first TrafficWork it
        // makes, so trafficWork() always returns that same object.
        trafficWorkProvider = DoubleCheck.provider(TrafficWork_Factory.create(() -> context,
                () -> new LocalUserDataSource(CoreInject.get().getStorageComponent().storageRepository()),
                TrafficRepository::new, isExpProvider));
    }

    @Override
    public Retrofit retrofit() {
        // The same instance the APIs use; the first call builds it with both interceptors.
        return retrofitProvider.get();
    }

    /** The SIMs in use; none when the app may not read the phone's state. */
    @SuppressLint("MissingPermission")
    private static List<SubscriptionInfo> simInfo(Context context) {
        try {
            SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
            // A missing SubscriptionManager and a null list both become an empty list, so callers
            // never get null.
            List<SubscriptionInfo> list = manager == null ? null : manager.getActiveSubscriptionInfoList();
            return list == null ? Collections.emptyList() : list;
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Builds a new view model on each call, with new data sources and a new ProtocolHelper. The
     * three flags are read at this moment, so later flag changes do not reach a view model that
     * already exists.
     */
    private ComponentConfigViewModel componentConfigViewModel(Context context) {
        ConfigApi api = configApiProvider.get();
        return new ComponentConfigViewModel(
                new ComponentConfigRepository(
                        new LocalComponentConfigDataSource(CoreDataBase.Companion.getDataBase(context).componentConfigDao()),
                        new RemoteComponentConfigDataSource(api)),
                new ProtocolHelper(), isExpProvider.get(), isOverseaOpProvider.get(), isOpenProvider.get());
    }

    @Override
    public TrafficWork trafficWork() {
        return trafficWorkProvider.get();
    }

    @Override
    public AccountCoreComponent.Factory provideAccountCoreComponentFactory() {
        // Each create makes a new screen graph with its own view-model map and factory; the outer
        // providers and their cached values are shared by all of them.
        return AccountCoreComponentImpl::new;
    }

    /**
     * Inner rather than static, so its lambdas can reach the outer component's providers.
     */
    private final class AccountCoreComponentImpl implements AccountCoreComponent {
        /**
         * Maps each view-model class to a Provider that builds a new instance on every get;
         * keeping one instance per screen is left to the ViewModelProvider that calls the factory.
         */
        private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        private final Provider<ViewModelProvider.Factory> factoryProvider;

        AccountCoreComponentImpl() {
            // Takes the context from BaseApp.mContext, which must be set before create is called,
            // since the database lookups below use it.
            Context context = com.platform.usercenter.BaseApp.mContext;
            viewModels.put(ComponentConfigViewModel.class, () -> componentConfigViewModel(context));
            viewModels.put(SessionViewModel.class, () -> new SessionViewModel(new LoginRepository(
                    loginApiProvider.get(), CoreInject.get().getStorageComponent().storageRepository())));
            viewModels.put(RefreshTokenViewModel.class, () -> new RefreshTokenViewModel(new RefreshTokenRepository(
                    refreshTokenApiProvider.get(), CoreInject.get().getStorageComponent().storageRepository()),
                    CoreInject.get().getStorageComponent().storageRepository()));
            viewModels.put(DiffViewModel.class, DiffViewModel::new);
            viewModels.put(BiometricViewModel.class, () -> new BiometricViewModel(new BiometricBindRepository(
                    new LocalBiometricBindDataSource(context), new RemoteBiometricBindDataSource(retrofitProvider.get()),
                    accountProvider.get(), new LocalUserDataSource(CoreInject.get().getStorageComponent().storageRepository())),
                    new ProtocolHelper()));
            viewModels.put(RedDotViewModel.class, () -> new RedDotViewModel(new RedDotRepository(accountProvider.get(),
                    new RemoteRedDotDataSource(redDotApiProvider.get())), new ProtocolHelper()));
            // Each of the three user-info view models below gets its own repository, built on get,
            // but they share the one UserInfoApi and the one AccountProvider.
            Provider<UserInfoRepository> userInfoRepository = () -> new UserInfoRepository(accountProvider.get(),
                    userInfoApiProvider.get(), CoreDataBase.Companion.getDataBase(context).userProfileDao());
            viewModels.put(SettingGuildViewModel.class, () -> new SettingGuildViewModel(userInfoRepository.get()));
            viewModels.put(AdapterViewModel.class, () -> new AdapterViewModel(userInfoRepository.get()));
            viewModels.put(SettingUserInfoViewModel.class, () -> new SettingUserInfoViewModel(userInfoRepository.get()));
            viewModels.put(RegisterViewModel.class, () -> new RegisterViewModel(new RegisterRepository(
                    registerApiProvider.get(), CoreInject.get().getStorageComponent().storageRepository())));
            // The factory serves only the classes put in the map above; registering a new view
            // model means adding it there.
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    Provider<ViewModel> creator = viewModels.get(modelClass);
                    if (creator == null) {
                        // A view-model class missing from the map throws here rather than
                        // returning null, so the mistake shows on the first screen that asks for
                        // it.
                        throw new IllegalArgumentException("unknown view model " + modelClass);
                    }
                    // The cast is unchecked, but it holds because each provider was stored under
                    // its own class.
                    return (T) creator.get();
                }
            };
            // The factory is made once, so every screen of this graph gets the same factory
            // object.
            factoryProvider = () -> factory;
        }

        @Override
        public void injectComponent(@NonNull AccountUiInject inject) {
            // Rebuilt on each call and handed over whole, so a later injectComponent replaces the
            // earlier map rather than adding to it.
            Map<Class<?>, MembersInjector<?>> injectors = new HashMap<>();
            // Providers are passed instead of values, so each screen reads the flags and objects
            // when it is injected, not when the map is built.
            injectors.put(UserCenterMulChooseLoginActivity.class, UserCenterMulChooseLoginActivity_MembersInjector.create(
                    isPadProvider, factoryProvider, jsDomainsWhiteWorkProvider, registerConfigurationsWorkProvider,
                    isExpProvider, routerProvider, diffProvider, accountProvider));
            injectors.put(HalfLoginFragment.class, HalfLoginFragment_MembersInjector.create(
                    factoryProvider, isExpProvider, simInfoProvider, routerProvider));
            injectors.put(HalfLoginInputCodFragment.class, HalfLoginInputCodFragment_MembersInjector.create(
                    factoryProvider, staticUrlProvider, isExpProvider, routerProvider));
            injectors.put(AccountAgreePolicyFragment.class, AccountAgreePolicyFragment_MembersInjector.create(
                    isExpProvider, isOverseaOpProvider));
            injectors.put(RefreshTokenDispatchFragment.class, RefreshTokenDispatchFragment_MembersInjector.create(
                    factoryProvider, diffProvider));
            injectors.put(RefreshTokenPwdLoginFragment.class, RefreshTokenPwdLoginFragment_MembersInjector.create(
                    factoryProvider, isOverseaOpProvider));
            injectors.put(FrozenTokenFragment.class, FrozenTokenFragment_MembersInjector.create(factoryProvider));
            // Screens that need only the factory get a plain lambda that sets mFactory.
            injectors.put(UserSettingActivity.class,
                    (MembersInjector<UserSettingActivity>) activity -> activity.mFactory = factoryProvider.get());
            injectors.put(UserSettingBodyFragment.class, UserSettingBodyFragment_MembersInjector.create(
                    isPrimaryUserProvider, isOpenProvider, isExpProvider, isOverseaOpProvider, isOrangeProvider,
                    factoryProvider, accountProvider));
            injectors.put(ModifyPwdFragment.class, ModifyPwdFragment_MembersInjector.create(
                    isOverseaOpProvider, factoryProvider, accountProvider));
            injectors.put(SettingUserInfoContainerFragment.class, SettingUserInfoContainerFragment_MembersInjector.create(
                    isOverseaOpProvider, factoryProvider));
            // The tree has no screen-pass check, so the security centre needs none.
            injectors.put(SecurityCenterFragment.class, SecurityCenterFragment_MembersInjector.create(
                    factoryProvider, () -> false, () -> MD5Util.md5Hex(com.platform.usercenter.BaseApp.mContext.getPackageName()),
                    accountProvider, isOpenProvider, isExpProvider));
            injectors.put(SettingUserInfoFragment.class,
                    (MembersInjector<SettingUserInfoFragment>) fragment -> fragment.mFactory = factoryProvider.get());
            // The EU flag is a method reference, so it is evaluated on each get like the other
            // flag providers.
            injectors.put(FeedBackFragment.class, FeedBackFragment_MembersInjector.create(
                    factoryProvider, isExpProvider, EUConfigurations::isEU, isOverseaOpProvider, isOpenProvider));
            injectors.put(AccountLoginActivity.class, AccountLoginActivity_MembersInjector.create(
                    isPadProvider, factoryProvider, diffProvider, routerProvider, accountProvider, isExpProvider));
            injectors.put(AccountSetPdBirthdayFragment.class, AccountSetPdBirthdayFragment_MembersInjector.create(
                    isExpProvider, isOverseaOpProvider, factoryProvider));
            injectors.put(AccountSetBirthdayAreaPassFragment.class, AccountSetBirthdayAreaPassFragment_MembersInjector.create(
                    isExpProvider, factoryProvider, isOverseaOpProvider));
            injectors.put(AccountLoginMoreDialogFragment.class, AccountLoginMoreDialogFragment_MembersInjector.create(factoryProvider));
            injectors.put(AccountPrivacyHelpFragment.class, AccountPrivacyHelpFragment_MembersInjector.create(
                    isExpProvider, isOverseaOpProvider, EUConfigurations::isEU, isOpenProvider));
            injectors.put(RefreshLoginStatusFragment.class, RefreshLoginStatusFragment_MembersInjector.create(factoryProvider));
            injectors.put(BiometricSelectAcFragment.class,
                    (MembersInjector<BiometricSelectAcFragment>) fragment -> fragment.mFactory = factoryProvider.get());
            // AccountUiInject looks injectors up by the target's exact class, so a subclass of a
            // listed screen, or any unlisted screen, gets nothing injected.
            inject.setInjectors(injectors);
        }
    }
}
