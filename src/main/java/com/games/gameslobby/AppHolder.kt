package com.games.gameslobby

import android.content.Context
import com.games.gameslobby.tangram.jump.JumpHandler
import com.nearme.common.util.AppUtil
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.EnvUtil

/**
 * The games lobby's hold on the app it runs in: the channel it is shown in, the host ([holder]: the
 * app's context, region and signed-in user) and whether the app runs against its test servers.
 */
object AppHolder {

    interface UserInfo {
        fun ssoid(): String?
    }

    /** The signed-in account's token and name, as the app holds them. */
    interface TokenHolder {
        fun getToken(): String
        fun getUserName(): String
    }

    interface Holder {
        fun getContext(): Context
        fun getRegion(): String
        fun userInfo(): UserInfo?
    }

    /** This app as the lobby's host; it shares no user id with the lobby. */
    var holder: Holder = object : Holder {
        override fun getContext(): Context = AppUtil.getAppContext()
        override fun getRegion(): String = RegionManager.getRegion()
        override fun userInfo(): UserInfo? = null
    }

    val appContext: Context
        get() = holder.getContext()

    /** Whether the app's community is on, as the page hosting the lobby last set it. */
    var communitySwitch = false

    /** Where the lobby hands the links it doesn't open itself; the page hosting the lobby sets it. */
    var jumpHandler: JumpHandler? = null

    /** The app shows the lobby in no named channel. */
    @JvmStatic
    fun getChannelId(): String = ""

    fun isTestEnv(): Boolean = EnvUtil.isTestEnv()
}
