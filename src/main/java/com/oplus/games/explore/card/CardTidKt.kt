/*
 * Pulls the tid query parameter from a card's action URL or from a raw URL string; an empty input,
 * a missing or empty parameter, or any thrown error all give an empty string.
 */
package com.oplus.games.explore.card

import android.net.Uri
import com.heytap.cdo.card.domain.dto.CardDto

/** * 提取 tid，提取失败返回""就好。*/
fun CardDto.tid(): String = try {
    actionParam.orEmpty().takeIf { it.isNotEmpty() }?.let { url ->
        Uri.parse(url).getQueryParameter("tid")?.takeIf { it.isNotEmpty() }
    }.orEmpty()
} catch (e: Throwable) {
    ""
}

/** * 提取 tid，提取失败返回""就好。*/
fun String.extractTidFromUrl(): String = try {
    this.takeIf { it.isNotEmpty() }?.let { uri ->
        Uri.parse(uri).getQueryParameter("tid")?.takeIf { it.isNotEmpty() }
    }.orEmpty()
} catch (e: Throwable) {
    ""
}
