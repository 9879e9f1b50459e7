/*
 * Turns a request handle into one stream of Resource states, starting at loading. Each constructor
 * chains LiveData sources: it adds a source, removes it on its first value, then adds the next
 * step. The steps are token then call, or stored data then token then call then stored data again.
 * Answers pass through toResource, so a null or failed CoreResponse becomes an error Resource. The
 * constructors call setValue, which LiveData allows only on the main thread. Saving runs on the
 * disk executor, and the state comes back by postValue or through the main-thread executor.
 */
package com.platform.usercenter.basic.core.mvvm;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandleBound;

/**
 * One request's states for a screen: loading, then success with the data or an error with the
 * server's code and message (and any data the error carries). Saving runs on the disk executor.
 */
public class BaseNetworkBound<T> {
    /**
     * The one output all three constructors feed; it starts at loading with no data, and screens
     * read it through asLiveData.
     */
    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();

    public BaseNetworkBound(BaseProtocolNoTokenHandle<T> handle) {
        result.setValue(Resource.loading(null));
        LiveData<CoreResponse<T>> call = handle.createCall();
        result.addSource(call, response -> {
            // Removing the call on its first answer makes the request one-shot: later values from
            // the same call LiveData are ignored.
            result.removeSource(call);
            // A null answer skips parseResponse, and toResource turns it into an error with code
            // -1 and no message.
            CoreResponse<T> parsed = response == null ? null : handle.parseResponse(response);
            // Only a successful answer whose handle asks for saving goes to disk first; failures
            // and unsaved successes are shown at once.
            if (parsed != null && parsed.isSuccess() && handle.shouldSaveResult()) {
                AppExecutors.getInstance().diskIO().execute(() -> {
                    // The state is posted only after saveCallResult returns, so a screen reacting
                    // to success can read what was saved; postValue is needed because this runs on
                    // the disk thread.
                    handle.saveCallResult(parsed.data);
                    result.postValue(toResource(parsed));
                });
            } else {
                result.setValue(toResource(parsed));
            }
        });
    }

    public BaseNetworkBound(BaseProtocolTokenHandle<T> handle) {
        result.setValue(Resource.loading(null));
        // The token is listened to once; its first value decides whether the call is made at all.
        LiveData<String> token = handle.getSecondaryToken();
        result.addSource(token, value -> {
            result.removeSource(token);
            // An empty or null token ends the request with error code -1, no message and no data,
            // and no call is created.
            if (TextUtils.isEmpty(value)) {
                result.setValue(Resource.error(-1, null, null));
                return;
            }
            LiveData<CoreResponse<T>> call = handle.createCall(value);
            result.addSource(call, response -> {
                result.removeSource(call);
                result.setValue(toResource(response == null ? null : handle.parseResponse(response)));
            });
        });
    }

    public <R> BaseNetworkBound(BaseProtocolTokenHandleBound<T, R> handle) {
        result.setValue(Resource.loading(null));
        // The stored data is read first; its first value decides whether to fetch and is the data
        // shown while loading or on error.
        LiveData<T> db = handle.loadFromDb();
        result.addSource(db, data -> {
            result.removeSource(db);
            if (!handle.shouldFetch(data)) {
                // With no fetch, the stored source is added back and each later value is shown as
                // success, so the screen follows changes to the stored data.
                result.addSource(db, newData -> result.setValue(Resource.success(newData)));
                return;
            }
            // Loading now carries the stored data, so a screen can show it while the server is
            // asked.
            result.setValue(Resource.loading(data));
            LiveData<String> token = handle.getSecondaryToken();
            result.addSource(token, value -> {
                result.removeSource(token);
                if (TextUtils.isEmpty(value)) {
                    // Unlike the token-only path, a missing token keeps the stored data in the
                    // error.
                    result.setValue(Resource.error(-1, null, data));
                    return;
                }
                LiveData<CoreResponse<R>> call = handle.createCall(value);
                result.addSource(call, response -> {
                    result.removeSource(call);
                    if (response != null && response.isSuccess()) {
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            handle.saveCallResult(response.data);
                            // The stored data is loaded again on the main thread, where addSource
                            // and setValue must run, so what is shown as success is the stored
                            // copy rather than the server's answer.
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                LiveData<T> fresh = handle.loadFromDb();
                                result.addSource(fresh, newData -> result.setValue(Resource.success(newData)));
                            });
                        });
                    } else {
                        // A null answer, or one with no error body, gives code -1 and no message;
                        // either way the error keeps the stored data read at the start.
                        CoreResponse.ErrorResp error = response == null ? null : response.error;
                        result.setValue(Resource.error(error == null ? -1 : error.code,
                                error == null ? null : error.message, data));
                    }
                });
            });
        });
    }

    /**
     * Example: success with data D gives success(D); a failed answer with error code 3, message m
     * and data D gives error(3, m, D); null gives error(-1, null, null).
     */
    private static <T> Resource<T> toResource(CoreResponse<T> response) {
        if (response == null) {
            return Resource.error(-1, null, null);
        }
        if (response.isSuccess()) {
            return Resource.success(response.data);
        }
        CoreResponse.ErrorResp error = response.error;
        return Resource.error(error == null ? -1 : error.code, error == null ? null : error.message,
                response.data);
    }

    public LiveData<Resource<T>> asLiveData() {
        return result;
    }
}
