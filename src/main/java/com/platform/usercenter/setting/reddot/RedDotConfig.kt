package com.platform.usercenter.setting.reddot

import android.content.Context
import com.platform.usercenter.ac.storage.table.UserProfileInfo

/** The security centre's own point: an account with a contact left unbound is asked to bind one. */
object RedDotConfig {
    private const val SP_NAME = "ac_red_dot_local"

    @JvmStatic
    fun initLoginSecurityReddot(context: Context, profile: UserProfileInfo?, isExp: Boolean) {
        val unbound = !isExp && profile != null && profile.unbindContact != null && profile.unbindContact != "NONE"
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("id_reddot_security_center", unbound).apply()
    }
}
