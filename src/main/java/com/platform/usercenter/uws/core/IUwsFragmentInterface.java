package com.platform.usercenter.uws.core;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;

/**
 * What a web page's fragment offers the page's calls: asking the user for permissions.
 */
public interface IUwsFragmentInterface {

    LiveData<UwsCommonResponse<JSONObject>> requestPermission(String[] permissions);
}
