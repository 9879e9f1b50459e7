package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.VerifyApi;

import dagger.internal.Factory;
import dagger.internal.e_2;

import qf.c_2;

/**
 * Builds RemoteVerifyInfoDataSource from a provider of VerifyApi.
 */
@e_2
public final class RemoteVerifyInfoDataSource_Factory implements Factory<RemoteVerifyInfoDataSource> {
    private final c_2<VerifyApi> apiProvider;

    public RemoteVerifyInfoDataSource_Factory(c_2<VerifyApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteVerifyInfoDataSource get() {
        // Each get() asks the provider for the api and creates a new data source.
        return newInstance(apiProvider.get());
    }

    public static RemoteVerifyInfoDataSource_Factory create(c_2<VerifyApi> apiProvider) {
        return new RemoteVerifyInfoDataSource_Factory(apiProvider);
    }

    public static RemoteVerifyInfoDataSource newInstance(VerifyApi api) {
        return new RemoteVerifyInfoDataSource(api);
    }
}
