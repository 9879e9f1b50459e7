/*
 * Error hook that passes every throwable unchanged to the ConfigChangeNotifier base handler.
 */
package com.oplus.games.appstartup.task

import com.heytap.cdo.component.components.ConfigChangeNotifier

class ErrorHandler:ConfigChangeNotifier() {
    override fun onError(t: Throwable) {
        super.onError(t)
    }
}
