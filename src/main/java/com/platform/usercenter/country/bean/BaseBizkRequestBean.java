/*
 * Base class for signed request bodies. Each instance records the bizk key and its creation time
 * in milliseconds. sign() builds a parameter string from the request's fields through
 * UCSignHelper, appends the secret as a key= pair, and stores the MD5 hex digest in sign. The
 * self-referencing type parameter lets sign take the concrete subclass.
 */
package com.platform.usercenter.country.bean;

import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

public abstract class BaseBizkRequestBean<Request extends BaseBizkRequestBean<Request>> {

    /**
     * 开发者主账号key,bizkKey
     */
    private final String bizk;

    /**
     * 添加到sign中
     */
    @NoSign
    private static final String BIZK_KEY = "YOUR_BIZK_KEY";
    /**
     * 添加到sign中
     */
    @NoSign
    private static final String BIZK_SECRET = "YOUR_BIZK_SECRET";

    /**
     * 毫秒级
     */
    private final long timestamp;

    /**
     * 参数加密签名 此字段不写入签名过程
     */
    @NoSign
    private String sign;

    @NoSign
    private static final String ADD = "&";

    protected BaseBizkRequestBean() {
        bizk = BIZK_KEY;
        timestamp = System.currentTimeMillis();
    }

    /**
     * 给 params 添加进来BIZK_SECRET
     */
    private String signAddKey(String params) {
        // Example: "a=1&b=2" becomes "a=1&b=2&key=" followed by the secret. An empty string gets
        // no separator and becomes just "key=" followed by the secret.
        if (!TextUtils.isEmpty(params) && !params.endsWith(ADD)) {
            params = params + ADD;
        }
        params = params + "key=" + BIZK_SECRET;
        return params;
    }

    /**
     * Call this after every signed field is set: the digest covers the field values as they are at
     * this moment.
     */
    public void sign(Request request) {
        String params = UCSignHelper.signWithAnnotation(request);
        params = signAddKey(params);
        sign = MD5Util.md5Hex(params);
    }
}
