package com.platform.usercenter.uws.service.interfaces;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.uws.core.UwsCommonResponse;

import org.json.JSONObject;

/**
 * The account as web pages may ask for it: the signed-in account and its tokens as JSON, and the
 * way to the login or to signing in again.
 */
public interface IUwsAccountService {
    LiveData<UwsCommonResponse<JSONObject>> getUserEntity(Context context);

    void jump2LoginPage(Context context);

    void jump2ReSignPage(Context context);
}
