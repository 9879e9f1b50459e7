package com.platform.usercenter.account

/** The login's start and end events ("prophet" events), each with its time. */
object ProphetTrace {
    @JvmStatic
    fun uploadProphet(eventId: String, loginType: String, method: String, scene: String, time: String): Map<String, String> =
        mapOf("method_id" to "prophet", "type" to "view", "event_id" to eventId, "login_type" to loginType,
            "login_method" to method, "scene" to scene, "time" to time)
}
