// Stand-in for the android-startup library (not served here): one startup's contract.
package com.rousetime.android_startup

import android.content.Context

interface Startup<T> {
    fun create(context: Context): T?

    /** True to create on the thread that starts the manager (the main thread), else on the executor. */
    fun callCreateOnMainThread(): Boolean

    /** True when the manager's await() waits for this startup. */
    fun waitOnMainThread(): Boolean
}
