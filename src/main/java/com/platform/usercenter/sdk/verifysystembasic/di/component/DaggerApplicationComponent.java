/*
 * Wires the verify system's network graph. The constructor chains three memoized providers, from
 * log interceptor to network-module builder to Retrofit, and getRetrofit() pulls on the last one,
 * which builds each link on first use only. The static factory() returns a Factory that rejects a
 * null context or module before building a component. The sub-component factory makes a fresh,
 * stateless sub-component on each call, and its inject methods do nothing.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component;

import android.content.Context;

import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule;
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule_ProvideLogInterceptorFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import retrofit2.Retrofit;

/**
 * ApplicationComponent as Dagger builds it: the client builder and its Retrofit once per
 * component. The sub-component's targets declare no injected members, so its inject methods set
 * nothing and none of its modules' bindings is asked for.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * This is the only stored binding; the interceptor and network-module providers live on only
     * as captures inside its lambda chain.
     */
    private final Provider<Retrofit> provideNormalRetrofitProvider;

    private DaggerApplicationComponent(Context applicationContext, VerifySysNetworkModule verifySysNetworkModule) {
        VerifySysNetworkConfigModule verifySysNetworkConfigModule = new VerifySysNetworkConfigModule();
        // DoubleCheck wraps each factory so that its value is made once per component and shared
        // by every later get(), even across threads.
        Provider<Interceptor> provideLogInterceptorProvider = DoubleCheck.provider(
                VerifySysNetworkConfigModule_ProvideLogInterceptorFactory.create(verifySysNetworkConfigModule));
        // The lambda defers reading the interceptor until the network builder is first asked for,
        // so building the component itself creates no network objects.
        Provider<NetworkModule.Builder> provideNetworkModuleProvider = DoubleCheck.provider(
                () -> verifySysNetworkModule.provideNetworkModule(provideLogInterceptorProvider.get()));
        this.provideNormalRetrofitProvider = DoubleCheck.provider(
                () -> verifySysNetworkModule.provideNormalRetrofit(provideNetworkModuleProvider.get()));
    }

    public static ApplicationComponent.Factory factory() {
        return new Factory();
    }

    @Override
    public VerifySystemBasicComponent.Factory provideVerifySystemBasicComponentFactory() {
        // The constructor reference fulfils the factory's single method, and each call makes a new
        // sub-component that holds no state.
        return VerifySystemBasicComponentImpl::new;
    }

    @Override
    public Retrofit getRetrofit() {
        return provideNormalRetrofitProvider.get();
    }

    private static final class Factory implements ApplicationComponent.Factory {
        @Override
        public ApplicationComponent create(Context applicationContext, VerifySysNetworkModule verifySysNetworkModule) {
            // Checking here makes a missing argument fail when the component is created, rather
            // than at the first Retrofit request.
            Preconditions.checkNotNull(applicationContext);
            Preconditions.checkNotNull(verifySysNetworkModule);
            return new DaggerApplicationComponent(applicationContext, verifySysNetworkModule);
        }
    }

    private static final class VerifySystemBasicComponentImpl implements VerifySystemBasicComponent {
        @Override
        public void inject(VerifySysMainFragment target) {
        }

        @Override
        public void inject(TeenageFragment target) {
        }

        @Override
        public void inject(VerifySystemBasicMainActivity target) {
        }

        @Override
        public void inject(TeenageAuthActivity target) {
        }

        @Override
        public void inject(GetCaptchaExecutor target) {
        }

        @Override
        public void inject(SelectCountryH5ContainerFragment target) {
        }
    }
}
