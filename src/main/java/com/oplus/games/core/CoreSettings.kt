package com.oplus.games.core

import android.content.Context

/** The consent and privacy-notice flags that the my-games list checks, kept by SharedPrefUtil. */
object CoreSettings {
    @JvmStatic
    fun isFirstStatement(context: Context, checkOplus: Boolean): Boolean =
        SharedPrefUtil.checkFirstStatement(context, checkOplus)

    @JvmStatic
    fun setFirstStatement(context: Context, statement: Boolean) {
        SharedPrefUtil.commitFirstStatement(context, statement)
    }

    /** The parent app's consent, which a device without that app never gives. */
    @JvmStatic
    fun isFatherVersionCtaAllowed(context: Context): Boolean = false

    /** The notice of the current privacy version is still to be shown. */
    @JvmStatic
    fun isPrivacyNoticeUpdated(context: Context): Boolean = SharedPrefUtil.isGlobalPrivacyNotice(context)

    @JvmStatic
    fun updatePrivacyVersion(context: Context) {
        SharedPrefUtil.disableGlobalPrivacyNotice(context)
    }
}
