/*
 * Invokable check that removes the entry at a stored adapter position, but only if that slot still
 * holds the captured game when invoked.
 */
package com.oplus.games.usercenter.collect.games

import com.heytap.global.community.dto.res.userspace.CollectGameDto
import com.oplus.games.core.global.AppCoroutineScope
import kotlinx.coroutines.launch

class CollectGameItemCheck(
    private val fragment: CollectGamesFragment,
    private val position: Int,
    private val dto: CollectGameDto
) : () -> Unit {

    override fun invoke() {
        val item = CollectGamesFragment.adapterOf(fragment).getItem(position)
        // Only act if the position still holds the same game
        if (item?.pkgName == dto.pkgName) {
            // Removal is launched in the app-wide coroutine scope, so it completes after invoke
            // returns.
            AppCoroutineScope.scope.launch {
                CollectGamesFragment.adapterOf(fragment).removeItem(position)
            }
        }
    }
}
