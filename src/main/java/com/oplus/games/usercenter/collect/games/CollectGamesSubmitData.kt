/*
 * Hands paged collected-game data to the fragment's adapter; submit suspends inside submitData, so
 * run it in a coroutine.
 */
package com.oplus.games.usercenter.collect.games

import androidx.paging.PagingData
import com.heytap.global.community.dto.res.userspace.CollectGameDto

class CollectGamesSubmitData(private val fragment: CollectGamesFragment) {

    suspend fun submit(data: PagingData<CollectGameDto>) {
        CollectGamesFragment.adapterOf(fragment).submitData(data)
    }
}
