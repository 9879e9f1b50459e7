package com.platform.usercenter.uws.service;

import com.platform.usercenter.uws.service.interfaces.IUwsBasicInfoService;

import org.json.JSONObject;

/**
 * The basic information service that hosts extend: a fresh header object each time, to which a
 * host adds its own fields (no field of the web SDK's own is named in the tree).
 */
public class UwsBasicInfoService implements IUwsBasicInfoService {
    @Override
    public JSONObject getH5HeaderInfo() {
        return new JSONObject();
    }
}
