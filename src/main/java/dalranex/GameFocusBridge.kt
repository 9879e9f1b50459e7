/*
 * Singleton relaying focus changes to iGameDockStartUp; calls do nothing until it is assigned.
 */
package dalranex

import android.content.Context

object GameFocusBridge : GameFocusCallback {

    var iGameDockStartUp: GameFocusCallback? = null

    override fun onGameFocus(gameFocusOn: Boolean, context: Context) {
        iGameDockStartUp?.onGameFocus(gameFocusOn, context)
    }
}
