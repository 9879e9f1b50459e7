/*
 * Keeps one adjusted dominant color per image URL, so a bitmap's color is computed once and then
 * read back by its URL.
 */
package com.oplus.games.explore.subject

import android.graphics.Bitmap
import com.oplus.games.core.utils.ColorUtil

object ImageColorCache {

    private var colorCache: MutableMap<String, Int> = HashMap<String, Int>()
    fun getCachedColor(imgUrl: String): Int? {
        return colorCache[imgUrl]
    }

    fun cacheColor(alpha: Int, imgUrl: String, bitmap: Bitmap) {
        if (imgUrl.isEmpty()) {
            return
        }
        // The first color stored for a URL is kept, and later bitmaps or alpha values for that URL
        // are ignored.
        if (colorCache[imgUrl] != null) {
            return
        }
        val dominant = ColorUtil.getAdjustedDominantColor(alpha, bitmap)
        colorCache[imgUrl] = dominant
    }
}
