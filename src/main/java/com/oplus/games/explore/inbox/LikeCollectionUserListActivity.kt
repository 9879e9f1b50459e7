package com.oplus.games.explore.inbox

import android.os.Bundle
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.games.explore.impl.ExploreJumpImpl

/**
 * The page of "/exp/inbox/like_list" and "/exp/inbox/collection_list": the users who liked or
 * collected a post, given the link's parameters (businessId, pageType 1 for likes).
 */
@Route3(path = ["/exp/inbox/like_list", "/exp/inbox/collection_list"])
class LikeCollectionUserListActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LikeCollectionUserListFragment().apply { arguments = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL) ?: intent.extras })
                .commit()
        }
    }
}
