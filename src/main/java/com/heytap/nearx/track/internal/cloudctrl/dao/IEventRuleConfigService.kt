/*
 * Cloud-config interface that fetches event rule configs as an observable, using the passed list
 * as the default value.
 */
package com.heytap.nearx.track.internal.cloudctrl.dao

import com.heytap.nearx.cloudconfig.anotation.Default
import com.heytap.nearx.cloudconfig.observable.Observable

interface IEventRuleConfigService {

    fun fetchEventRuleConfigs(@Default default: List<EventRuleConfig>): Observable<List<EventRuleConfig>>
}
