/*
 * Single-method contract for forwarding an Intent; IntentBridge's companion implements it.
 */
package app.bridge4

import android.content.Intent

interface IntentHandler {
    fun dispatchIntent(intent: Intent)
}
