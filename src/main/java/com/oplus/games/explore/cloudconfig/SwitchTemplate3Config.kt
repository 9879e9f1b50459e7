/*
 * Declares the switch_template_3 config, delivered as files that CloudConfigManager observes and
 * applies.
 */
package com.oplus.games.explore.cloudconfig

import com.heytap.nearx.cloudconfig.anotation.Config
import com.heytap.nearx.cloudconfig.observable.Observable
import java.io.File

@Config(configCode = "switch_template_3", type = 2)
interface SwitchTemplate3Config {
    fun observeConfigFile(): Observable<File>
}
