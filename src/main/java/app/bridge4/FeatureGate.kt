package app.bridge4

import com.oplus.games.core.CoreServices
import commonCore.ProfileService
import kotlin.jvm.JvmStatic

class FeatureGate {
    // Asks the core service when it is a ProfileService; reports false otherwise.
    companion object : FeatureChecker {
        @JvmStatic
        override fun isFeatureEnabled(featureName: String): Boolean {
            // With no ProfileService every feature reads as disabled, whatever the name.
            val target = CoreServices.getService() as? ProfileService ?: return false
            return target.isFeatureEnabled(featureName)
        }
    }
}
