/*
 * Each function returns a new read-only map that names one event by its "method_id". Its "type" is
 * "view" for a shown page or "click" for a tap. The caller's strings go in unchanged under their
 * keys, so an empty argument becomes an empty value rather than a missing key.
 */
package com.platform.usercenter.account

/** The biometric login's statistics events: its bind dialogs, the prompt, the account picker. */
object BiometricTrace {
    @JvmStatic
    fun tipsDialogPage(type: String, showType: String, scene: String): Map<String, String> =
        mapOf("method_id" to "tips_dialog_page", "type" to "view", "biometric_type" to type,
            "show_type" to showType, "scene" to scene)

    @JvmStatic
    fun tipsDialogBtn(type: String, btn: String, showType: String, scene: String): Map<String, String> =
        mapOf("method_id" to "tips_dialog_btn", "type" to "click", "biometric_type" to type, "btn" to btn,
            "show_type" to showType, "scene" to scene)

    @JvmStatic
    fun biologyVerifyPage(result: String, reason: String, scene: String): Map<String, String> =
        mapOf("method_id" to "biology_verify_page", "type" to "view", "result" to result, "reason" to reason,
            "scene" to scene)

    /**
     * Only the scene is recorded for a cancel, not the biometric type.
     */
    @JvmStatic
    fun cancelBtn(scene: String): Map<String, String> =
        mapOf("method_id" to "biology_verify_cancel_btn", "type" to "click", "scene" to scene)

    @JvmStatic
    fun changeAccountPageReturn(): Map<String, String> =
        mapOf("method_id" to "change_account_page_return", "type" to "click")
}
