/*
 * Plugs into Retrofit so that an API method declared as LiveData<ApiResponse<T>> has its call
 * wrapped. get() checks the return type and pulls out T. The adapter then returns a LiveData that
 * enqueues the call once, when it first becomes active, and posts one ApiResponse built from
 * either the response or the failure.
 */
package com.platform.usercenter.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets an API method return LiveData&lt;ApiResponse&lt;T&gt;&gt;: the call starts when the live data
 * gets its first observer and posts one ApiResponse.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                 @NonNull Retrofit retrofit) {
        // Null tells Retrofit that this factory doesn't handle the type, so Retrofit tries its
        // next factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResponse.class
                || !(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold an ApiResponse<T>");
        }
        // For LiveData<ApiResponse<User>>, observableType is ApiResponse<User> and bodyType is
        // User, the type the converter parses the body into.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    private static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(@NonNull Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                // onActive runs each time the active observer count goes from zero to one. This
                // flag keeps the call from being enqueued again, since a Retrofit Call can run
                // only once. Observers that come later get the last posted value.
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                                // postValue, not setValue, because it may be called from any
                                // thread the callback runs on.
                                postValue(ApiResponse.create(response));
                            }

                            @Override
                            public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                                postValue(ApiResponse.<R>create(t));
                            }
                        });
                    }
                }
            };
        }
    }
}
