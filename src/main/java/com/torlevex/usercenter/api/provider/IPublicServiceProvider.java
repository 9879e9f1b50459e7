package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.network.NetworkModule;

/**
 * The host app's shared services (route /PublicService/provider): the network client it wants the
 * account modules to use. An app that registers none leaves each module to build its own.
 */
public interface IPublicServiceProvider extends IProvider {

    NetworkModule.Builder getNetworkBuilder(String baseUrl, boolean isDebug);

    /** The host app's cloud setting of the given name (JSON), or null. */
    String getCloudConfig(String key);
}
