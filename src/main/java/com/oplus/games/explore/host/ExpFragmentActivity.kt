package com.oplus.games.explore.host

import androidx.fragment.app.Fragment
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.fragment.PrizeFragment
import com.oplus.games.explore.impl.ExploreJumpImpl

/**
 * Hosts one explore screen that a route opens (ExploreJumpImpl): the screen is a fragment, whose
 * arguments are the route's query ("parma_all").
 */
abstract class ExpFragmentActivity(private val screen: () -> Fragment) : CommonBaseActivity() {

    override fun initView() {
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            val fragment = screen().apply { arguments = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL) }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        }
    }
}

@Route3(path = ["/exp/prize"])
class PrizeActivity : ExpFragmentActivity(::PrizeFragment)
