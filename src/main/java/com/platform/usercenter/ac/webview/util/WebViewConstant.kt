package com.platform.usercenter.ac.webview.util

import com.platform.usercenter.basic.annotation.Keep

/**
 * desc  : webview常量
 */
@Keep
object WebViewConstant {
    /** 访问网址 */
    const val KEY_WEB_URL = "key_web_url"

    /** 是否使用sdk的webview */
    const val KEY_OPEN_SDK = "key_open_sdk"

    /** webview返回结果 */
    const val KEY_WEB_VIEW_RESULT = "key_web_view_result"

    /** sdk当前的地区 */
    const val KEY_REGION = "key_region"

    /** 品牌的type */
    const val KEY_BRAND = "key_brand"

    /** 匹配到的experimentID */
    const val KEY_EXP = "key_exp"
}
