/*
 * Defines an ARouter service for channel, app key, registration ID and white-list refresh. The
 * three default methods return false or an empty string, so implementers may skip them.
 */
package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICommonExtProvider extends IProvider {
    String getChannel();

    String getAppKey();

    void refreshWhiteList();

    String getRegisterID();

    default boolean isWhiteListEnabled(){
        return false;
    }

    default String getWifiSsid(){
        return "";
    }

    default String instantVerson(){
        return "";
    }
}
