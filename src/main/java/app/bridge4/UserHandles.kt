package app.bridge4

import android.os.UserHandle
import com.oplus.games.core.ProfileHolder
import commonCore.ProfileService

class UserHandles {
    // User queries go through the core profile when it is a ProfileService; otherwise null or 0/false is returned
    companion object : UserHandleSource {
        @JvmStatic
        override fun getCurrentUser(): UserHandle? {
            // Null covers both a missing ProfileService and a null from the service.
            return (ProfileHolder.getProfile() as? ProfileService)?.getCurrentUser()
        }

        @JvmStatic
        override fun isManagedProfile(): Boolean {
            // A missing service reads as not managed.
            return (ProfileHolder.getProfile() as? ProfileService)?.isManagedProfile() ?: false
        }

        @JvmStatic
        override fun getCurrentUserId(): Int {
            // The fallback 0 is also a real user id, so it cannot signal a missing service.
            return (ProfileHolder.getProfile() as? ProfileService)?.getCurrentUserId() ?: 0
        }

        @JvmStatic
        override fun getMainUser(): UserHandle? {
            return (ProfileHolder.getProfile() as? ProfileService)?.getMainUser()
        }

        @JvmStatic
        override fun getUserIdOf(user: UserHandle): Int {
            return (ProfileHolder.getProfile() as? ProfileService)?.getUserIdOf(user) ?: 0
        }

        /** The current user (under the name the permission screens use). */
        @JvmStatic
        fun getUser(): UserHandle? = getCurrentUser()

        @JvmStatic
        override fun getPrimaryUser(): UserHandle? {
            return (ProfileHolder.getProfile() as? ProfileService)?.getPrimaryUser()
        }
    }
}
