/*
 * Builds read-only string maps that describe tracking events for protocol failures and for request
 * details. Both builders write the same log_tag and event_id, differ only in method_id and type,
 * and return a new map on each call.
 */
package com.platform.usercenter.data

import java.util.Collections
import java.util.HashMap

object CoreTechnologyTrace {

    @JvmStatic
    fun protocolFail(result: String, className: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["method_id"] = "protocol_fail"
        map["log_tag"] = "106"
        map["event_id"] = "10607100001"
        map["type"] = "protocol_fail"
        map["result"] = result
        map["className"] = className
        // The unmodifiable wrapper makes any later put by a caller throw
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(map)
    }

    @JvmStatic
    fun requestDetails(result: String, className: String): Map<String, String> {
        val map = HashMap<String, String>()
        map["method_id"] = "request_details"
        map["log_tag"] = "106"
        map["event_id"] = "10607100001"
        map["type"] = "interceptor"
        map["result"] = result
        map["className"] = className
        return Collections.unmodifiableMap(map)
    }
}
