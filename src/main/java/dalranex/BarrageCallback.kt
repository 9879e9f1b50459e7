package dalranex

import android.content.Context

/**
 * GameBarrageBridge implements this and forwards each value to its delegate.
 */
interface BarrageCallback {
    /**
     * Called when a barrage value is received.
     *
     * @param context the context of the callback
     * @param value the barrage value
     */
    fun onBarrage(context: Context, value: String)
}
