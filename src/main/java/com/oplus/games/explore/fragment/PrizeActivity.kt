package com.oplus.games.explore.fragment

import android.os.Bundle
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.impl.ExploreJumpImpl

/** The page of "/exp/prize": the prize ranking, given the link's parameters (prize_id), or the same as plain extras. */
@Route3(path = ["/exp/prize"])
class PrizeActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PrizeFragment().apply { arguments = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL) ?: intent.extras })
                .commit()
        }
    }
}
