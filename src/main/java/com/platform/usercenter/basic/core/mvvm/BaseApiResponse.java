package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * One API call as the server's answer: the body of a 2xx answer, else an error with the HTTP
 * status (-1 when no answer came) and why.
 */
public abstract class BaseApiResponse<T> {

    protected abstract LiveData<ApiResponse<CoreResponse<T>>> createCall();

    public LiveData<CoreResponse<T>> asLiveData() {
        return Transformations.map(createCall(), api -> {
            if (api.isSuccessful() && api.body != null) {
                return api.body;
            }
            return CoreResponse.error(api.code, api.errorMessage, null);
        });
    }
}
