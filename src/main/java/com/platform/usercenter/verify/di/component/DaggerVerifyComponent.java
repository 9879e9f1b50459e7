/*
 * Builds the real-name module's object graph. The factory checks its three inputs and creates the
 * component, whose constructor chains lazy single-instance providers: log interceptor to network
 * builder to Retrofit, and display metrics to width and height. Both sub-components read these
 * shared providers. Each repository request builds a new VerifyRepository over the one Retrofit,
 * and each basic sub-component keeps one view-model factory for every screen it injects.
 */
package com.platform.usercenter.verify.di.component;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.verify.api.VerifyApi;
import com.platform.usercenter.verify.di.module.AppModule;
import com.platform.usercenter.verify.di.module.HelperModule;
import com.platform.usercenter.verify.di.module.VerifyNetworkConfigModule;
import com.platform.usercenter.verify.di.module.VerifyNetworkModule;
import com.platform.usercenter.verify.di.module.VerifyRepositoryModule;
import com.platform.usercenter.verify.provider.VerifyProvider;
import com.platform.usercenter.verify.repository.IVerifyRepository;
import com.platform.usercenter.verify.repository.VerifyRepository;
import com.platform.usercenter.verify.ui.VerifyFragment;
import com.platform.usercenter.verify.ui.VerifyMainActivity;
import com.platform.usercenter.verify.ui.VerifyMainFragment;
import com.platform.usercenter.verify.ui.VerifySuccessFragment;
import com.platform.usercenter.verify.viewmodel.SessionViewModel;
import com.platform.usercenter.verify.viewmodel.VerifyViewModel;
import com.platform.usercenter.verify.viewmodel.VerifyViewModelFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import retrofit2.Retrofit;

/**
 * VerifyComponent as Dagger builds it: the client, the metrics and the sizes once per component;
 * each sub-component makes its own repository, and the basic one its own view-model factory
 * (ActivityScope).
 */
@DaggerGenerated
public final class DaggerVerifyComponent implements VerifyComponent {
    /**
     * These two modules need no input, so the component creates them itself; modules that need
     * input arrive through the factory.
     */
    private final VerifyRepositoryModule verifyRepositoryModule = new VerifyRepositoryModule();
    private final HelperModule helperModule = new HelperModule();
    /**
     * Each of these providers is DoubleCheck-wrapped: the first get builds the value, and later
     * gets, from any thread, return that same instance.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Integer> widthProvider;
    private final Provider<Integer> heightProvider;

    private DaggerVerifyComponent(Context context, AppModule appModule, VerifyNetworkModule networkModule) {
        VerifyNetworkConfigModule configModule = new VerifyNetworkConfigModule();
        // Nothing is built here, only linked: the first Retrofit get builds the interceptor, then
        // the network builder, then Retrofit, in that order.
        Provider<Interceptor> logProvider = DoubleCheck.provider(configModule::provideLogInterceptor);
        Provider<NetworkModule.Builder> builderProvider =
                DoubleCheck.provider(() -> networkModule.provideNetworkModule(logProvider.get()));
        this.retrofitProvider = DoubleCheck.provider(() -> networkModule.provideNormalRetrofit(builderProvider.get()));
        // Width and height read one shared DisplayMetrics, so both come from the same measurement.
        Provider<DisplayMetrics> metricsProvider = DoubleCheck.provider(appModule::provideDisplayMetrics);
        this.widthProvider = DoubleCheck.provider(() -> appModule.provideWidth(metricsProvider.get()));
        this.heightProvider = DoubleCheck.provider(() -> appModule.provideHeight(metricsProvider.get()));
    }

    public static VerifyComponent.Factory factory() {
        return new Factory();
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

    @Override
    public VerifyBasicComponent.Factory provideVerifyBasicComponentFactory() {
        // The method reference is a new factory on each call, and each sub-component it creates
        // has its own view-model factory.
        return BasicComponent::new;
    }

    @Override
    public VerifyBasicOpenComponent.Factory provideVerifyBasicOpenComponentFactory() {
        // The open sub-component has no state of its own; it reads the component's providers at
        // each inject.
        return OpenComponent::new;
    }

    @Override
    public int width() {
        return widthProvider.get();
    }

    @Override
    public int height() {
        return heightProvider.get();
    }

    /**
     * Not cached: each call gives a new repository and data source, while all of them share the
     * single Retrofit.
     */
    private IVerifyRepository verifyRepository() {
        return new VerifyRepository(verifyRepositoryModule.provideVerifyDataSource(retrofitProvider.get()));
    }

    private static final class Factory implements VerifyComponent.Factory {
        @Override
        public VerifyComponent create(Context applicationContext, AppModule appModule,
                                      VerifyNetworkModule verifySysNetworkModule) {
            // A null input fails here, at creation, rather than later when a provider first runs.
            Preconditions.checkNotNull(applicationContext);
            Preconditions.checkNotNull(appModule);
            Preconditions.checkNotNull(verifySysNetworkModule);
            return new DaggerVerifyComponent(applicationContext, appModule, verifySysNetworkModule);
        }
    }

    private final class BasicComponent implements VerifyBasicComponent {
        private final Provider<ViewModelProvider.Factory> factoryProvider;

        private BasicComponent() {
            // The map's value providers build a new view model on each call, and each
            // VerifyViewModel gets a repository of its own.
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
            viewModels.put(VerifyViewModel.class,
                    () -> new VerifyViewModel(verifyRepository(), helperModule.provideProtocolHelper()));
            viewModels.put(SessionViewModel.class, SessionViewModel::new);
            // One view-model factory per BasicComponent, shared by the four screens it injects.
            this.factoryProvider = DoubleCheck.provider(() -> new VerifyViewModelFactory(viewModels));
        }

        @Override
        public void inject(VerifyMainActivity target) {
            target.mFactory = factoryProvider.get();
        }

        @Override
        public void inject(VerifyFragment target) {
            target.mFactory = factoryProvider.get();
        }

        @Override
        public void inject(VerifySuccessFragment target) {
            target.mFactory = factoryProvider.get();
        }

        @Override
        public void inject(VerifyMainFragment target) {
            target.mFactory = factoryProvider.get();
        }
    }

    private final class OpenComponent implements VerifyBasicOpenComponent {
        @Override
        public void inject(VerifyProvider target) {
            // Each inject gives the target a new repository but the component's single width and
            // height.
            target.mVerifyRepository = verifyRepository();
            target.width = widthProvider.get();
            target.height = heightProvider.get();
        }
    }
}
