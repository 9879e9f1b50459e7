/*
 * Holds process-wide paging settings in a mutable companion: a swappable logger, a debug flag and
 * an optional shared view-holder factory, all replaceable at runtime.
 */
package com.oplus.common.paging

import android.util.Log
import com.oplus.common.card.CardConstants

class PagingGlobals {

    companion object {

        /**
         * Defaults to passing each level straight to android.util.Log; being nullable, it can be
         * cleared or replaced.
         */
        @JvmStatic
        var logger: Logger? = object : Logger {
            override fun i(tag: String, msg: String) {
                Log.i(tag, msg)
            }

            override fun e(tag: String, msg: String) {
                Log.e(tag, msg)
            }

            override fun w(tag: String, msg: String) {
                Log.w(tag, msg)
            }
        }

        @JvmField
        var DEBUG = CardConstants.DEBUG

        @JvmStatic
        var globalComponentFactory: ViewHolderFactory? = null
    }

    interface Logger {
        fun i(tag: String, msg: String)
        fun e(tag: String, msg: String)
        fun w(tag: String, msg: String)
    }
}
