package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * One API call whose error carries data (E): the subclass turns the answer into a CoreResponse;
 * without an answer, an error with the HTTP status (-1 when no answer came).
 */
public abstract class BaseApiResponseAndErrorData<T, E> {

    protected abstract LiveData<ApiResponse<CoreResponseAndError<T, E>>> createCall();

    /** Null when the answer holds neither data nor an error. */
    protected abstract CoreResponse<T> parseCoreResponse(CoreResponseAndError<T, E> response);

    public LiveData<CoreResponse<T>> asLiveData() {
        return Transformations.map(createCall(), api -> {
            if (api.isSuccessful() && api.body != null) {
                CoreResponse<T> parsed = parseCoreResponse(api.body);
                if (parsed != null) {
                    return parsed;
                }
            }
            return CoreResponse.error(api.code, api.errorMessage, null);
        });
    }
}
