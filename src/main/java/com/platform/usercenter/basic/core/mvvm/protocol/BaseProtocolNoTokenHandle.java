package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/**
 * A request made without the account's token. A successful answer may be saved before it is
 * shown (shouldSaveResult, saveCallResult).
 */
public abstract class BaseProtocolNoTokenHandle<T> {

    public abstract LiveData<CoreResponse<T>> createCall();

    /** The answer as shown; unchanged unless a subclass corrects it. */
    public CoreResponse<T> parseResponse(CoreResponse<T> response) {
        return response;
    }

    public boolean shouldSaveResult() {
        return false;
    }

    public void saveCallResult(T item) {
    }
}
