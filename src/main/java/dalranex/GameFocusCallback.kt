package dalranex

import android.content.Context

/**
 * GameFocusBridge implements this and forwards each focus change to its delegate.
 */
interface GameFocusCallback {

    /**
     * Called when the game focus changes.
     *
     * @param gameFocusOn true if the game focus is on, false otherwise.
     * @param context the context of the game.
     */
    fun onGameFocus(gameFocusOn: Boolean, context: Context)
}
