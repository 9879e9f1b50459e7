package com.platform.usercenter.utils;

import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.tools.algorithm.MD5Util;

/**
 * The oversea-OP build's password handling. The app is no such build (its is_oversea_op is
 * false), so the password goes as the other builds send it and no answer code is its own.
 */
public class OverseaOPPdStrategy {
    public void doEncryptPd(String password, Callback<String> callback) {
        callback.call(MD5Util.md5Hex(password));
    }

    public boolean interceptCode(int code) {
        return false;
    }
}
