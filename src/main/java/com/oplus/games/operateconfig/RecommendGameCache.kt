/*
 * Keeps a shared LRU cache of recommended-game DTOs with at most 111 entries; a lookup yields null
 * on a miss or when the cache is null.
 */
package com.oplus.games.operateconfig

import android.util.LruCache
import com.heytap.iis.games.tool.box.dto.ToolBoxRecommendGameDto

object RecommendGameCache {

   var recAppCache: LruCache<String, ToolBoxRecommendGameDto>? = LruCache(111)

   fun getRecommendGame(key: String): ToolBoxRecommendGameDto? {
      return recAppCache?.get(key)
   }
}
