/*
 * Rebuilds one package's entry after install. It first drops the package's old models from the
 * shared list while holding that list's lock. It then builds a new item from the package manager's
 * label and a square icon at the current time. The split result is shown through the main view on
 * the main thread.
 */
package com.oplus.games.mygames.impl.community

import com.oplus.common.ktx.toBitmap
import com.oplus.games.mygames.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class PkgInstalledTask(private val pkg: String, private val presenter: CommunityMyGamesPresenter) {

    suspend fun step() {
        if (Logger2.enabled) {
            Logger2.debug("MyGamesPresenter", "onPkgInstalled...pkg = $pkg")
        }
        synchronized(presenter.mAppModelList) {
            presenter.mAppModelList.removeAll { it.pkgName == pkg }
        }
        val currentTime = System.currentTimeMillis()
        try {
            val pm = presenter.applicationContext.packageManager
            val ai = pm.getApplicationInfo(pkg, 0)
            val label = pm.getApplicationLabel(ai).toString()
            val bitmapSize = presenter.applicationContext.resources.getDimensionPixelSize(R.dimen.default_icon_bitmap_size)
            val icon = pm.getApplicationIcon(ai).toBitmap(bitmapSize, bitmapSize)
            val newItem = AddedGameItem(pkg, label, icon, currentTime)
            val separatedApps = presenter.splitAppModels(listOf(newItem))
            withContext(Dispatchers.Main) {
                presenter.mainView().showAppGroup(separatedApps.first, 0)
                presenter.mainView().showAppList(separatedApps.second)
            }
        } catch (th: Throwable) {
            Logger2.w("MyGamesPresenter", "$pkg not found on device")
        }
    }

}
