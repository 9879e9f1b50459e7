/*
 * Lists the base startup task names, adding "account" only when its game switch is on.
 */
package com.oplus.games.startup

import com.oplus.common.gameswitch.GameSwitchManager

class BaseStartupModule : StartupModule {
    override fun create(): List<String>? {
        return mutableListOf(
            "card_api",
            "uuid",
            "network",
            "jump_proxy",
            "delete_expired_publish",
            "webview",
            "video_proxy",
            "image",
            "pkgs_to_install_file_helper",
            "firebase",
            "emoji",
        ).also {
            // The switch is read on each create() call, so the list reflects its state when the
            // manager collects tasks.
            if (GameSwitchManager.isSwitchEnabled("base_components" , "account")) {
                it.add("account")
            }
        }
    }

    override fun name(): String {
        return ModuleNames.moduleName()
    }

    /**
     * Null means no further modules are collected from this one.
     */
    override fun dependencies(): List<String>? {
        return null
    }
}
