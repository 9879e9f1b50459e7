package com.games.gameslobby.tangram.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.games.gameslobby.tangram.view.common.GamesLobbyMainView
import games.lobby.constants.ApiUrls
import games.lobby.constants.ListKeys

/**
 * The lobby's page of one rank's cards ("rankId", "title"), opened from a card's more link: the
 * rank's pages from the lobby server (`/minigame/rank?rankId=`), as the lobby's list shows them.
 */
class MoreCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(ListKeys.MoreCardKeys.TITLE_KEY)
        val rankId = intent.getStringExtra(ListKeys.RANK_ID_KEY) ?: return
        val page = GamesLobbyMainView(this)
        setContentView(page)
        page.getRefreshRecyclerView().loadRemoteTemplate(
            intent.getStringExtra(ListKeys.MoreCardKeys.FROM_SCENES_KEY) ?: "",
            ApiUrls.rankUrl,
            mapOf(ListKeys.RANK_ID_KEY to rankId),
            pageId = "1002",
            prePageId = intent.getStringExtra(ListKeys.MoreCardKeys.PRE_PAGE_ID_KEY)
        )
    }
}
