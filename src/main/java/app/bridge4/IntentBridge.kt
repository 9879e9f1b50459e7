package app.bridge4

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.oplus.games.core.CoreServices
import commonCore.ProfileService

class IntentBridge {
    // Hands the intent to the core service when it is a ProfileService; otherwise does nothing.
    companion object : IntentHandler {
        /**
         * Java callers use IntentBridge.dispatchIntent(intent) directly; lint requires API 30 or
         * later at call sites.
         */
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.R)
        override fun dispatchIntent(intent: Intent) {
            // With no ProfileService the intent is dropped silently; the caller gets no signal.
            val target = CoreServices.getService() as? ProfileService ?: return
            target.handleIntent(intent)
        }
    }
}
