package com.platform.usercenter.data.request

import androidx.annotation.Keep

/** The account's security score: whether the biometrics changed or are missing count against it. */
class SettingGetSafeCenterScoreBean {
    @Keep
    class Request(val secondaryToken: String, val bioChange: Boolean, val notSupportBio: Boolean)

    @Keep
    class Response {
        var score: String? = null
        /** "DANGER", "WARN" or safe. */
        var status: String = ""
    }
}
