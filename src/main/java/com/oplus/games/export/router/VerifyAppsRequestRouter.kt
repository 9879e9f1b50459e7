/*
 * Answers router key verify_package_apps by sending a BlacklistRequest and returning the response
 * data as its toString text, or null when the call fails.
 */
package com.oplus.games.export.router

import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.heytap.global.community.dto.res.ResponseDto
import routerapi.RouterCall
import com.oplus.games.base.RequestUtility

@Keep
@RouterService(
        interfaces = [RouterCall::class],
        key = "verify_package_apps"
)
class VerifyAppsRequestRouter : RouterCall<List<String>, String> {

    override fun call(packages: List<String>): String? {
        return try {
            // Status 0 marks success; any other status, a null response or a thrown error yields
            // null.
            val dto = RequestUtility.request(null, BlacklistRequest(), null) as ResponseDto<Any>?
            if (dto != null && dto.status == 0) dto.data.toString() else null
        } catch (e: Throwable) {
            null
        }
    }

}
