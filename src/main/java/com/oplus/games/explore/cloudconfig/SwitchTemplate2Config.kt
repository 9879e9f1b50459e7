/*
 * Declares the switch_template_2 config, delivered as files that CloudConfigManager observes and
 * applies.
 */
package com.oplus.games.explore.cloudconfig

import com.heytap.nearx.cloudconfig.anotation.Config
import com.heytap.nearx.cloudconfig.observable.Observable
import java.io.File

@Config(configCode = "switch_template_2", type = 2)
interface SwitchTemplate2Config {
    fun observeConfigFile(): Observable<File>
}
