/*
 * Formats a ResponseDto for logs and shows the data only by class name and hash code.
 */
package com.oplus.games.ext

import com.heytap.global.community.dto.res.ResponseDto

val ResponseDto<*>.debugString: String
    get() {
        return "ResponseDto{status=$status,msg=$msg,code=$code,traceId=$traceId,data=[${
            data?.javaClass?.name ?: null
        },${data?.hashCode()}]}"
    }
