/*
 * Runs an externally assigned Initializer when one is set, and reports whether GameSwitchManager
 * has the "statistics" switch of "base_components" enabled.
 */
package com.oplus.games.core.utils;

import android.content.Context;

import com.oplus.common.app.Initializer;
import com.oplus.common.gameswitch.GameSwitchManager;

public class GameSpaceInitializer {

    public static Initializer initializer;

    public static void init(Context context) {
        if (initializer != null) {
            initializer.init(context);
        }
    }

    public static boolean isStatisticsEnabled() {
        return GameSwitchManager.INSTANCE.isSwitchEnabled(
                "base_components", "statistics");
    }
}
