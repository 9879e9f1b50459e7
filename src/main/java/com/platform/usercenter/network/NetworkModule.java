package com.platform.usercenter.network;

import com.google.gson.Gson;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.network.header.IBizHeaderManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The account centre's HTTP client: Retrofit over OkHttp with JSON bodies, the caller's
 * interceptors first and last around the client's own, and LiveData calls.
 */
public class NetworkModule {
    private final Builder builder;

    private NetworkModule(Builder builder) {
        this.builder = builder;
    }

    public Retrofit provideNormalRetrofit() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.firstInterceptors) {
            client.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : builder.lastInterceptors) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(client.build())
                // answers come on the main thread, as Retrofit does on a device
                .callbackExecutor(AppExecutors.getInstance().mainThread())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

    public static class Builder {
        private final String baseUrl;
        private final List<Interceptor> firstInterceptors = new ArrayList<>();
        private final List<Interceptor> lastInterceptors = new ArrayList<>();

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /** The client logs nothing either way. */
        public Builder setIsDebug(boolean isDebug) {
            return this;
        }

        /** The business headers' fields are not in the tree: the client sends its own only. */
        public Builder setBizHeaderManager(IBizHeaderManager bizHeaderManager) {
            return this;
        }

        public Builder setFirstInterceptors(Interceptor... interceptors) {
            firstInterceptors.addAll(Arrays.asList(interceptors));
            return this;
        }

        public Builder setFirstInterceptorList(List<? extends Interceptor> interceptors) {
            firstInterceptors.addAll(interceptors);
            return this;
        }

        public Builder setLastInterceptors(Interceptor... interceptors) {
            lastInterceptors.addAll(Arrays.asList(interceptors));
            return this;
        }

        public Builder setLastInterceptorList(List<? extends Interceptor> interceptors) {
            lastInterceptors.addAll(interceptors);
            return this;
        }

        public NetworkModule build() {
            return new NetworkModule(this);
        }
    }
}
