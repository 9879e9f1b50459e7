/*
 * Shows the user profile by placing a MeFragment, given the launching intent's bundle, in the
 * window's content area.
 */
package com.oplus.games.usercenter

import android.os.Bundle
import androidx.core.view.WindowCompat
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.databinding.ExpUsercenterActivityBinding
import com.oplus.games.explore.main.MeFragment
import app.inject.Route3

@Route3(path = ["/exp/user_profile"])
class UserCenterActivity : CommonBaseActivity() {
    companion object {
        private const val TAG = "MeFragment"
        const val USER_INFO = "Userinformation"
        const val USER_BG_IMAGE = "UserBgImage"
        const val USER_INTRODUCTION = "UserIntroduction"
    }

    private val mViewBinding by lazy {
        ExpUsercenterActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw behind the system bars, leaving insets to the hosted content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val fragment = MeFragment()
        // The fragment's arguments come from the "parma_all" extra and are null when the intent
        // lacks it.
        fragment.arguments = intent.getBundleExtra("parma_all")
        // Committing with allowed state loss avoids an exception when the activity's state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }
}
