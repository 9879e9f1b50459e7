package com.platform.usercenter.data.request;

import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;
import com.platform.usercenter.tools.algorithm.XORUtils;

/**
 * An account-server request: its app key and time, signed with the app's secret (blank here, as
 * the code holds it). Self-typed so that sign() takes the concrete request.
 */
public abstract class BaseRequestBean<Request extends BaseRequestBean<Request>> {
    @NoSign
    private static final String APP_SECRET = XORUtils.encrypt("", 8);

    private final String appKey = "usercenter";
    private final long timestamp = System.currentTimeMillis();
    @NoSign
    private String sign;

    /** Call after every field is set. */
    public void sign(Request request) {
        String params = UCSignHelper.signWithAnnotation(request);
        if (!TextUtils.isEmpty(params) && !params.endsWith("&")) {
            params = params + "&";
        }
        sign = MD5Util.md5Hex(params + "key=" + APP_SECRET);
    }
}
