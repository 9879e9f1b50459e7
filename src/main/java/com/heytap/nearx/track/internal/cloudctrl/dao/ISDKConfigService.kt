/*
 * Cloud-config interface that fetches global SDK configs as an observable, defaulting to the given
 * list.
 */
package com.heytap.nearx.track.internal.cloudctrl.dao

import com.heytap.nearx.cloudconfig.anotation.Default
import com.heytap.nearx.cloudconfig.observable.Observable

interface ISDKConfigService {
    fun fetchGlobalConfigs(@Default default: List<GlobalConfig>): Observable<List<GlobalConfig>>
}
