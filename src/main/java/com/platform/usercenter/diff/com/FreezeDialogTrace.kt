package com.platform.usercenter.diff.com

/** The frozen-account dialog's events, by dialog type. */
object FreezeDialogTrace {
    @JvmStatic
    fun page(dialogType: String): Map<String, String> =
        mapOf("method_id" to "freeze_dialog", "type" to "view", "dialog_type" to dialogType)

    @JvmStatic
    fun unfreezeBtn(dialogType: String): Map<String, String> =
        mapOf("method_id" to "unfreeze_btn", "type" to "click", "dialog_type" to dialogType)

    @JvmStatic
    fun cancelQuitBtn(dialogType: String): Map<String, String> =
        mapOf("method_id" to "cancel_quit_btn", "type" to "click", "dialog_type" to dialogType)
}
