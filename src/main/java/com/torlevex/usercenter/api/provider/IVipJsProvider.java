/*
 * Defines native operations that a JavaScript bridge can call through an ARouter service. These
 * cover payment, activity launch, login and network status, location, header building and remote
 * data refresh. The methods taking a JsCallback return results through it rather than through a
 * return value.
 */
package com.torlevex.usercenter.api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.jsbridge.JsCallback;

import java.util.Map;

import org.json.JSONObject;

public interface IVipJsProvider extends IProvider {

    String getPayChannel();

    /**
     * Returns header name/value pairs to attach to H5 requests.
     */
    Map<String, String> buildHtml5Header();

    void handlePay(Context context, JSONObject jsonObject);

    void launchActivity(Context context, JSONObject jsonObject);

    void getLoginStatus(JsCallback jsCallback);

    void getNetworkStatus(JsCallback jsCallback);

    /**
     * Unlike handlePay, this also takes a JsCallback for sending a result back.
     */
    void nativePay(Context mContext, JSONObject paramJSON, JsCallback jsCallback);

    void updateRemoteData();

    void startOaps(String trackData);

    void refreshWhiteList();

    String getRegisterID();

    void getDeviceLocation(JsCallback jsCallback, JSONObject paramJSON);

    int getPayApkVersionCode(Context context);

    String instantVerson();
}
