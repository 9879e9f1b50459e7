/*
 * Answers router key verify_package by sending the package names in a FileChangeNotifier request
 * and returning the response's type entries as a JSON array string, or null when the call fails.
 */
package com.oplus.games.export.router

import androidx.annotation.Keep
import com.heytap.cdo.component.annotation.RouterService
import com.heytap.global.community.dto.res.GamesFormResDto
import com.heytap.global.community.dto.res.ResponseDto
import routerapi.RouterCall
import com.oplus.games.base.RequestUtility
import org.json.JSONArray

@Keep
@RouterService(
        interfaces = [RouterCall::class],
        key = "verify_package",
)
class VerifyGamesRequestRouter: RouterCall<List<String>, String> {
    override fun call(packages: List<String>): String? {
        return try {
            val data = RequestUtility.request(null, FileChangeNotifier(packages), null) as ResponseDto<GamesFormResDto>?
            if (data != null && data.status == 0 && data.data != null) {
                val json = JSONArray()
                // Entries are put in their original order, and an empty type collection yields
                // "[]".
                data.data.type.forEach {
                    json.put(it)
                }
                json.toString()
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }
}
