package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/**
 * Data kept on the device (ResultType) and refreshed from the server with the account's secondary
 * token when shouldFetch says so: the server's answer (RequestType) is saved, and what the device
 * then holds is shown.
 */
public abstract class BaseProtocolTokenHandleBound<ResultType, RequestType> {

    public abstract LiveData<String> getSecondaryToken();

    public abstract LiveData<ResultType> loadFromDb();

    public abstract boolean shouldFetch(ResultType data);

    public abstract LiveData<CoreResponse<RequestType>> createCall(String token);

    public abstract void saveCallResult(RequestType data);
}
