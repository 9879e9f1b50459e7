/*
 * Derives the internal BIZK and APP_SCODE values used in request signing through XORUtils.encrypt.
 */
package com.platform.usercenter.verify.data.request

import com.platform.usercenter.tools.algorithm.XORUtils

private const val ADD = ""

internal val BIZK = XORUtils.encrypt(ADD, 8)

internal val APP_SCODE = XORUtils.encrypt(ADD, 8)
