/*
 * Starts the advertising-id task whenever this module initializer runs, ignoring the context.
 */
package com.oplus.games.explore.remote.net

import android.content.Context
import com.oplus.common.app.Initializer

object ExploreModuleInitializer : Initializer {

    override fun init(context: Context?) {
        AdvertisingIdTask.start()
    }
}
