package app.bridge4

import android.os.UserHandle

/** The device's users and profiles, through the system's profile service. */
interface UserHandleSource {
    fun getCurrentUser(): UserHandle?
    fun isManagedProfile(): Boolean
    fun getCurrentUserId(): Int
    fun getMainUser(): UserHandle?
    fun getUserIdOf(user: UserHandle): Int
    fun getPrimaryUser(): UserHandle?
}
