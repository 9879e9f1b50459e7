package com.platform.usercenter.uws.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import org.json.JSONObject;

/**
 * What a web page's fragment offers the page's calls: its activity, asking the user for permissions.
 */
public interface IUwsFragmentInterface {

    LiveData<UwsCommonResponse<JSONObject>> requestPermission(String[] permissions);

    FragmentActivity getActivity();
}
