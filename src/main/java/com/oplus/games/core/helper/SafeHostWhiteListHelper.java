/*
 * Builds a set of allowed hosts from Base64-encoded constants the first time it is asked, then
 * returns that same shared, mutable set on every later call.
 */
package com.oplus.games.core.helper;

import androidx.annotation.Keep;

import com.oplus.games.core.utils.Base64Utils;
import com.oplus.games.core.utils.CommonUtils;

import java.util.HashSet;
import java.util.Set;

@Keep
public class SafeHostWhiteListHelper {

    // 域名白名单
    private static Set<String> whiteList = new HashSet<>();

    public static Set<String> getDefaultSafeHostWhiteList() {
        // 域名白名单
        if (whiteList.size() > 0) return whiteList;
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(Base64Utils.base64Decode(""));
        whiteList.add(CommonUtils.decodeBase64(""));
        whiteList.add(CommonUtils.decodeBase64(""));
        whiteList.add(Base64Utils.base64Decode(""));

        return whiteList;
    }

}
