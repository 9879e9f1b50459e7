/*
 * Response codes after which RequestUtility shows the server message.
 */
package com.oplus.games.base

import com.heytap.global.community.dto.enums.ResponseCodeEnum

val SERVICE_ERROR = arrayOf(
        ResponseCodeEnum.FORBIDDEN,
        ResponseCodeEnum.NOT_FOUND,
)
