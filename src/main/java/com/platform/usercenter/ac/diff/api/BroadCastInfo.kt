/*
 * Holds status codes, each paired with a short English message as a Kotlin Pair. For example,
 * PKG_NOT_FOUND_2006.first is 2006 and .second is "pkg not found". Codes in the 1000 range mark
 * success or in-progress states, and codes in the 2000 range mark error or stop cases such as
 * cancel.
 */
package com.platform.usercenter.ac.diff.api

object BroadCastInfo {
    // 成功
    @JvmStatic
    val SUCCESS_1000 = 1000 to "success"

    // 正在安装
    @JvmStatic
    val PKG_INSTALLING_1001 = 1001 to "pkg installing"

    // oaps恢复
    @JvmStatic
    val OAPS_RECOVERY_1002 = 1002 to "oaps recovery"

    // 弹窗
    @JvmStatic
    val SHOW_DIALOG_1003 = 1003 to "show dialog"


    // 包名未配置
    @JvmStatic
    val PKG_NOT_CONFIG_2001 = 2001 to "pkg not config"

    // 已经安装
    @JvmStatic
    val PKG_ALREADY_2002 = 2002 to "pkg already installed"

    // 参数不为包名
    @JvmStatic
    val DP_NOT_PKG_2003 = 2003 to "dp do not pkg"

    // 包名安装失败
    @JvmStatic
    val PKG_INSTALL_FAIL_2004 = 2004 to "pkg install fail"

    // 取消
    @JvmStatic
    val CANCEL_2005 = 2005 to "cancel"

    // 包名未找到
    @JvmStatic
    val PKG_NOT_FOUND_2006 = 2006 to "pkg not found"

    // bind service 失败
    @JvmStatic
    val BIND_SERVICE_FAIL_2007 = 2007 to "bind service fail"

    // 中断连接
    @JvmStatic
    val CONNECT_BROKEN_2008 = 2008 to "connect broken"

    // 查询返回包名为null
    @JvmStatic
    val QUERY_BKG_NULL_2009 = 2009 to "query pkg is null"
}
