/*
 * Holds the key names used for the captcha's height and width values.
 */
package com.platform.usercenter.verify.utils

object InjectStr {
    //验证码高度
    const val HEIGHT = "height"
    //验证码宽度
    const val WIDTH = "width"

}
