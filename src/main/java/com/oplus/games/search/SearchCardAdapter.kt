/*
 * Search result adapter that gives game items a stable id from their gameId and applies the shared
 * RecyclerView setup on attach.
 */
package com.oplus.games.search

import androidx.recyclerview.widget.RecyclerView
import com.oplus.common.card.CardAdapter
import com.oplus.games.ext.setupRecyclerView
import com.oplus.games.search.data.SearchGameData

class SearchCardAdapter : CardAdapter(SearchCardViewHolderFactory()) {
   /**
    * Non-game items and out-of-range positions fall back to the base id.
    */
   override fun getItemId(position: Int): Long {
      return this.dataList.getOrNull(position)?.let {
         (it as? SearchGameData)?.gameId
      } ?: super.getItemId(position)
   }

   override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
      super.onAttachedToRecyclerView(recyclerView)
      setupRecyclerView(recyclerView)
   }
}
