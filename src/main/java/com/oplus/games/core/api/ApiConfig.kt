package com.oplus.games.core.api

import com.nearme.common.util.AppUtil

/** Texts that the build configures by key: the app's string resource of that name. */
object ApiConfig {
    @JvmField
    val config: ApiConfig = this

    fun getString(key: String): String {
        val context = AppUtil.getAppContext()
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }
}
