/*
 * Declares the switch_template_0 config, delivered as files that CloudConfigManager observes and
 * applies.
 */
package com.oplus.games.explore.cloudconfig

import com.heytap.nearx.cloudconfig.anotation.Config
import com.heytap.nearx.cloudconfig.observable.Observable
import java.io.File

@Config(configCode = "switch_template_0", type = 2)
interface SwitchTemplate0Config {
    fun observeConfigFile(): Observable<File>
}
