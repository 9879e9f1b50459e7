package com.platform.usercenter.ac.webview.observer

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.platform.usercenter.ac.webview.data.WebViewConfig
import com.platform.usercenter.ac.webview.ui.AccountMelvoMexActivity
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.view.UwsMelvoMexFragment

/**
 * Opens the account's web page (AccountMelvoMexActivity) for the activity that it watches.
 */
class AccountWebViewObserver : DefaultLifecycleObserver {

    /**
     * Opens the config's URL. The page's answer is of resultClass; with finish the opening activity
     * closes at once and takes no answer.
     */
    fun <T> startWebViewActivity(resultClass: Class<T>, activity: FragmentActivity, config: WebViewConfig) {
        UCLogUtil.i(TAG, "open ${config.url} (answer ${resultClass.simpleName})")
        activity.startActivity(
            Intent(activity, AccountMelvoMexActivity::class.java)
                .putExtra(UwsMelvoMexFragment.EXTRA_URL, config.url)
        )
        if (config.finish) {
            activity.finish()
        }
    }
}
