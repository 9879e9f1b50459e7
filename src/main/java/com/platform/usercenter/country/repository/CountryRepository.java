/*
 * Fetches the country calling-code list over Retrofit and reports the outcome to a NetListener. A
 * static Retrofit service is built once, when the class is initialized, by providerApi.
 * providerApi makes sure a SelectCountrySdkConfig exists, then derives the server base URL from
 * the environment value and the config's exp and overseas flags. getCountryCallingCode enqueues
 * the request and maps each outcome to either onSuccess with the response data or onFail with a
 * status code.
 */
package com.platform.usercenter.country.repository;

import androidx.annotation.NonNull;

import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.country.api.GetCountryCallCode;
import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.net.ScNetworkManager;
import com.platform.usercenter.country.net.SdkHeaderInterceptor;
import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.country.viewmodel.NetListener;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryRepository {
    /**
     * Initialized once, when the class is first loaded, so the URL and config in effect at that
     * moment stay fixed for every later request.
     */
    private static GetCountryCallCode api = providerApi(GetCountryCallCode.class);

    /**
     * 获取手机前缀
     *
     */
    public static void getCountryCallingCode(CountriesInfoParam param, final NetListener<CountriesInfoResult> listener) {
        // enqueue runs the call asynchronously, so this method returns before the listener is
        // called.
        api.getCountriesCallingCodes(param).enqueue(new Callback<CoreResponse<CountriesInfoResult>>() {
            @Override
            public void onFailure(@NonNull Call<CoreResponse<CountriesInfoResult>> call, @NonNull Throwable t) {
                if (listener != null) {
                    // A transport-level failure, such as no network or a parse error, is reported
                    // as code 0 so callers can tell it apart from any HTTP status.
                    listener.onFail(0);
                }
            }

            @Override
            public void onResponse(@NonNull Call<CoreResponse<CountriesInfoResult>> call,
                                          @NonNull Response<CoreResponse<CountriesInfoResult>> response) {
                if (listener != null) {
                    // Only the response body is null-checked; its data field is passed on as is,
                    // so onSuccess may receive null.
                    if (response.isSuccessful() && response.body() != null) {
                        listener.onSuccess(response.body().data);
                    } else {
                        // Non-2xx responses and 2xx responses with an empty body both report the
                        // HTTP status, for example 404 or 200.
                        listener.onFail(response.code());
                    }
                }
            }
        });
    }

    /**
     * Builds a Retrofit service of the given interface type against the server URL chosen for the
     * current environment and SDK flags.
     */
    public static <T> T providerApi(Class<T> tClass) {
        SelectCountrySdkConfig selectCountrySdkConfig = SelectCountrySdkClient.get().getSelectCountrySdkConfig();
        // A default config is created and registered here so the flag reads below never hit null,
        // and the client stays initialized for later callers.
        if(selectCountrySdkConfig==null){
            selectCountrySdkConfig = new SelectCountrySdkConfig.Builder().create();
            SelectCountrySdkClient.get().init(selectCountrySdkConfig);
        }
        int env = EnvConstantManager.getInstance().ENV();
        AccountUrlProvider accountUrlProvider = new AccountUrlProvider.Builder()
                .serverUrl(env)
                .webUrl(env)
                .exp(selectCountrySdkConfig.isExp())
                .opUrl(selectCountrySdkConfig.isOverseaOp())
                .create();
        String serverUrl = accountUrlProvider.getServerUrl();
        // The resolved URL is logged only in debug builds.
        if (EnvConstantManager.getInstance().DEBUG()) {
            UCLogUtil.i("CountryRepository","serverUrl=" + serverUrl);
        }

        // SdkHeaderInterceptor is added through setLastInterceptors, so it runs after the other
        // interceptors that the network builder configures.
        return ScNetworkManager.getNetworkBuilder(serverUrl)
                .setLastInterceptors(new SdkHeaderInterceptor())
                .build()
                .provideNormalRetrofit()
                .create(tClass);
    }
}
