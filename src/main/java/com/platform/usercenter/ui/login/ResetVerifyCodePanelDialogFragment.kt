/*
 * Defines two string constants whose values equal their own names.
 */
package com.platform.usercenter.ui.login

const val RESET_VERIFY_CODE_PANEL_RESULT = "RESET_VERIFY_CODE_PANEL_RESULT"

const val RESET_VERIFY_CODE_H5_MORE_RESULT = "RESET_VERIFY_CODE_H5_MORE_RESULT"
