/*
 * Pairs a cloud-config ConfigParser with the service interface classes it handles.
 */
package com.heytap.nearx.track.internal.cloudctrl

import com.heytap.nearx.cloudconfig.api.ConfigParser

internal class TrackConfigParser(
        val parser: ConfigParser,
        val service: Array<Class<*>>
)
