/*
 * Builds the events of the password and birthday steps and of the other-ways page. Each is a map
 * with "method_id" and "view" or "click", plus the caller's values as given.
 */
package com.platform.usercenter.account

/** The full-screen login's statistics events (the set password and birthday page). */
object LoginFullTrace {
    /**
     * The caller's type goes under "set_type" because the "type" key already holds view or click.
     */
    @JvmStatic
    fun setPassword(scene: String, type: String): Map<String, String> =
        mapOf("method_id" to "set_password", "type" to "view", "scene" to scene, "set_type" to type)

    /**
     * Uses the same "method_id" as SetPasswordTrace.nextBtn. The two differ only in their other
     * keys: scene and set_type here, event_id there.
     */
    @JvmStatic
    fun setPasswordNextBtn(result: String, scene: String, type: String): Map<String, String> =
        mapOf("method_id" to "set_password_next_btn", "type" to "click", "result" to result, "scene" to scene,
            "set_type" to type)

    @JvmStatic
    fun setPasswordBirthdayBtn(scene: String): Map<String, String> =
        mapOf("method_id" to "set_password_birthday_btn", "type" to "click", "scene" to scene)

    @JvmStatic
    fun birthdayPreserve(result: String, date: String): Map<String, String> =
        mapOf("method_id" to "birthday_preserve", "type" to "click", "result" to result, "date" to date)

    @JvmStatic
    fun otherWayPage(primaryType: String): Map<String, String> =
        mapOf("method_id" to "other_way_page", "type" to "view", "primary_type" to primaryType)

    @JvmStatic
    fun otherWayPageBtn(primaryType: String, btnType: String): Map<String, String> =
        mapOf("method_id" to "other_way_page_btn", "type" to "click", "primary_type" to primaryType,
            "btn_type" to btnType)
}
