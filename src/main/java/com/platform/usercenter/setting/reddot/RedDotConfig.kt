package com.platform.usercenter.setting.reddot

import android.content.Context
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.utils.AcRedDotUtil

/** The security centre's own point: an account with a contact left unbound is asked to bind one. */
object RedDotConfig {
    @JvmStatic
    fun initLoginSecurityReddot(context: Context, profile: UserProfileInfo?, isExp: Boolean) {
        val unbound = !isExp && profile?.unbindContact != null && profile.unbindContact != "NONE"
        AcRedDotUtil.setLocalRedDot("id_reddot_security_center", unbound)
    }
}
