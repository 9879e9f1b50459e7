/*
 * Defines an ARouter service for account state, with each query offered in two forms. The LiveData
 * overloads return an observable value. The ResponseCallback overloads deliver a single result to
 * the caller. reqLogin starts a login, with or without a callback for the resulting account
 * entity.
 */
package com.torlevex.usercenter.api.provider;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torlevex.usercenter.api.entity.PublicAccountEntity;

import callback.ResponseCallback;

public interface IPublicAccountProvider extends IProvider {

    LiveData<PublicAccountEntity> getAccountEntity(Context context);

    LiveData<String> getSsoid(Context context);

    LiveData<String> getToken(Context context);

    LiveData<Boolean> isLogin(Context context);

    void reqLogin(Context context);

    void reqLogin(Context context, ResponseCallback<PublicAccountEntity> callback);

    void getSsoid(Context context, ResponseCallback<String> callback);

    void getToken(Context context, ResponseCallback<String> callback);

    void isLogin(Context context, ResponseCallback<Boolean> callback);

    void getAccountEntity(Context context, ResponseCallback<PublicAccountEntity> callback);

    /**
     * A generic single-method result callback, separate from the ResponseCallback type taken by
     * the methods above.
     */
    interface ResultCallback<T> {
        void onResponse(T data);
    }
}
