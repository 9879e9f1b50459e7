package com.platform.usercenter.sdk.verifysystembasic.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread handler that holds its callback weakly, so a pending message does not keep the
 * callback's owner alive.
 */
class WeakHandler(callback: Handler.Callback) {
    private val mCallback = WeakReference(callback)

    val handler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        mCallback.get()?.handleMessage(msg) ?: false
    }

    fun removeCallbacksAndMessages(token: Any?) {
        handler.removeCallbacksAndMessages(token)
    }
}
