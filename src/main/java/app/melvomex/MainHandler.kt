package app.melvomex

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler for the web extension's delayed tasks.
 */
object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) = handler.post(task)

    fun postDelayed(delayMillis: Long, task: Runnable) = handler.postDelayed(task, delayMillis)

    fun removeCallbacks(task: Runnable) = handler.removeCallbacks(task)
}
