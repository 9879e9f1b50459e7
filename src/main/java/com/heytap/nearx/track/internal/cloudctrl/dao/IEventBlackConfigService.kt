/*
 * Cloud-config interface that fetches the event blacklist as an observable, falling back to the
 * supplied default list.
 */
package com.heytap.nearx.track.internal.cloudctrl.dao

import com.heytap.nearx.cloudconfig.anotation.Default
import com.heytap.nearx.cloudconfig.observable.Observable

interface IEventBlackConfigService {
    fun fetchEventBlackConfigs(@Default default: List<EventBlackConfig>): Observable<List<EventBlackConfig>>
}
