/*
 * Singleton that forwards barrage callbacks to whatever is assigned to iGameBarrageUtil.
 */
package dalranex

import android.content.Context

object GameBarrageBridge : BarrageCallback {

    const val ENABLED = "1"
    const val DISABLED = "0"

    var iGameBarrageUtil: BarrageCallback? = null

    /**
     * Drops the call while no delegate is set.
     */
    override fun onBarrage(context: Context, value: String) {
        iGameBarrageUtil?.onBarrage(context, value)
    }
}
