package account

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import com.oplus.games.appstartup.task.ExploreDelegate
import com.oplus.games.explore.impl.AccountModuleImpl
import commonCore.StatusSource

/**
 * Where the app's screens and works find the account: its status (user id as title, login as
 * active state) and its login.
 */
object AccountProvider {

    private val statusSource: StatusSource = ExploreDelegate()

    private val loginManager: LoginManager = object : LoginManager {
        // No guardian step is set for this app's accounts.
        override fun interceptByGuardian(activity: Activity?): Boolean = false

        override fun isLoggedIn(): Boolean = AccountModuleImpl.isLoggedIn()

        override fun getLoginLiveData(): LiveData<Boolean> = AccountModuleImpl.loginState()

        override fun login(context: Context) = AccountModuleImpl.login(context)
    }

    fun getStatusSource(): StatusSource? = statusSource

    fun getAccount(): StatusSource? = statusSource

    fun getLoginManager(): LoginManager = loginManager
}
