package com.oplus.games.core.helper

/** Private safe mode from Android R on; the vendor's service is not on this system (see SafeModeHelperFactory). */
object AndroidRSafeModeHelper {
    fun create(): SafeModeHelper = DefaultSafeModeHelper()
}
