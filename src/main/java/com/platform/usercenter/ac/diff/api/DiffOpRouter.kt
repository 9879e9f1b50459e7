/*
 * Route path constants for the overseas operation entries: marketing and auth.
 */
package com.platform.usercenter.ac.diff.api

object DiffOpRouter {
    const val OP_MARKETING_INFO = "/diff_oversea_op/marketing"
    const val OP_AUTH = "/diff_oversea_op/auth"
}
