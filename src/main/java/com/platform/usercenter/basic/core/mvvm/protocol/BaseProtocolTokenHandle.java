package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/**
 * A request made with the account's secondary token, which arrives first.
 */
public abstract class BaseProtocolTokenHandle<T> {

    public abstract LiveData<String> getSecondaryToken();

    public abstract LiveData<CoreResponse<T>> createCall(String token);

    /** The answer as shown; unchanged unless a subclass corrects it. */
    public CoreResponse<T> parseResponse(CoreResponse<T> response) {
        return response;
    }
}
