package com.platform.usercenter.data

import androidx.annotation.Keep

/** The account's badges (identities) that the header shows as icons. */
@Keep
class UserExtraInfoResultBean {
    var identityInfo: List<IdentityInfo>? = null

    @Keep
    class IdentityInfo {
        var identityName: String? = null
        var identityIcon: String? = null
    }
}
