/*
 * Dagger-generated factory for RemoteVerifyInfoDataSource. get() asks the VerifyApi provider on
 * every call, so each call builds a new data source, while newInstance takes the API directly.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.VerifyApi;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RemoteVerifyInfoDataSource_Factory implements Factory<RemoteVerifyInfoDataSource> {
    private final Provider<VerifyApi> apiProvider;

    public RemoteVerifyInfoDataSource_Factory(Provider<VerifyApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteVerifyInfoDataSource get() {
        return newInstance(apiProvider.get());
    }

    public static RemoteVerifyInfoDataSource_Factory create(Provider<VerifyApi> apiProvider) {
        return new RemoteVerifyInfoDataSource_Factory(apiProvider);
    }

    public static RemoteVerifyInfoDataSource newInstance(VerifyApi api) {
        return new RemoteVerifyInfoDataSource(api);
    }
}
