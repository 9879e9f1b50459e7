package com.platform.usercenter.sdk.captcha;

/**
 * Settings shared by the captcha classes; set through UCVerifyCaptcha.isDebug.
 */
class UCCaptchaConstants {
    static boolean isDebug = false;
}
