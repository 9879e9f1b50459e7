package account

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData

/**
 * Login as the game list sees it.
 */
interface LoginManager {

    /** True when the step was taken over, so the caller stops. */
    fun interceptByGuardian(activity: Activity?): Boolean

    fun isLoggedIn(): Boolean

    fun getLoginLiveData(): LiveData<Boolean>

    fun login(context: Context)
}
