/*
 * Gathers shared string constants. Most are slash-prefixed route paths of the form /group/name, so
 * entries with the same first segment, such as apk, fall in one group. The final block holds plain
 * keys that lack this path form.
 */
package com.platform.usercenter.ac.diff.api

object DiffRouter {
    /**
     * Values must match the registered paths character for character, spelling included.
     */
    const val APK_DIFF_ACCOUNT_PROVIDER = "/diff_account/account_provider"
    const val APK_DIFF_ACCOUNT_LICENSE = "/diff_account/account_liscense"
    const val APK_DIFF_ACCOUNT_SETTING = "/diff_account/account_setting"
    const val APK_DIFF_ACCOUNT_OVERSEA_OP = "/diff_account_oversea/oversea_op"
    const val DIFF_OPEN_OVERSEA_OP = "/diff_open/oversea_op"

    const val MSGBOX_PROVIDER_PATH = "/MsgBox/msgbox_provider"    // 消息盒子

    const val APK_PROVIDER = "/apk/heytap_provider"

    const val APK_LOGOUT = "/apk/logout"
    // 云端登出
    const val APK_CLOUD_LOGOUT = "/apk/cloud_logout"

    const val APK_ACCOUNT_DISABLE = "/apk/account_disable"

    // 用户验证dialog
    const val APK_USER_VERIFY_DIALOG = "/apk/userverificationdialog"

    const val APK_PRO_HELPER = "/apk/protocolHelper"

    const val DIFF_RECOVERY = "/apk_diff/recovery"

    /**
     * Unlike the entries above, these values have no leading slash, so they are keys rather than
     * /group/name paths.
     */
    const val SP_FAMILY_SHARING = "familySharingStatus"
    const val SP_IDENTIFICATION_STATUS = "identificationStatus"
    const val SP_FIND_PHONE_STATUS = "findPhoneStatus"
    const val SP_CLOUD_STATUS = "cloudStatus"
    // 帐号冻结时注销账号
    const val IS_FROZEN_ACCOUNT_LOGOUT_FP = "is_frozen_account_logout_fp"
}
