package com.heytap.nearx.cloudconfig

import com.heytap.nearx.cloudconfig.observable.Observable

/**
 * The area-host config as a service: each update of the config delivers its rows.
 */
interface AreaHostService {
    fun observeAreaHosts(): Observable<List<AreaHostEntity>>
}
