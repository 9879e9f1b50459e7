package com.platform.usercenter.network.header;

/**
 * A business's headers for the account centre's client, handed to
 * {@link com.platform.usercenter.network.NetworkModule.Builder#setBizHeaderManager}.
 */
public interface IBizHeaderManager {
}
