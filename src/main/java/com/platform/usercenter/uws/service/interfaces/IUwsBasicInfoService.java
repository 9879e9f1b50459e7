package com.platform.usercenter.uws.service.interfaces;

import org.json.JSONObject;

/**
 * The host's basic information for web pages: the header info that a page asks for.
 */
public interface IUwsBasicInfoService {
    JSONObject getH5HeaderInfo();
}
