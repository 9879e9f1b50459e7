/*
 * DiffUtil callback for two search result lists, either of which may be null and then counts as
 * empty. Items match by gameId, and contents match on name, desc, status, source and tag names in
 * order.
 */
package com.oplus.games.search

import androidx.recyclerview.widget.DiffUtil
import com.oplus.games.search.data.BaseSearchData
import com.oplus.games.search.data.SearchGameData

class SearchDataDiff(
   private val oldData: List<BaseSearchData>?,
   private val newData: List<BaseSearchData>?
) : DiffUtil.Callback() {
   override fun getOldListSize(): Int {
      return oldData?.size ?: 0
   }

   override fun getNewListSize(): Int {
      return newData?.size ?: 0
   }

   override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Two non-game items both give null ids, so they count as the same item.
      return (oldData?.get(oldItemPosition) as? SearchGameData)?.gameId ==
         (newData?.get(newItemPosition) as? SearchGameData)?.gameId
   }

   override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldGameData = oldData?.get(oldItemPosition) as? SearchGameData
      val newGameData = newData?.get(newItemPosition) as? SearchGameData
      return oldGameData?.name == newGameData?.name
         && oldGameData?.desc == newGameData?.desc
         && oldGameData?.status == newGameData?.status
         && oldGameData?.source == newGameData?.source
         && (oldGameData?.tags?.size ?: 0) == (newGameData?.tags?.size ?: 0)
         // tags are compared by position; missing tag lists count as equal
         && (oldGameData?.tags?.withIndex()?.all { (index, tag) ->
            tag.tagName == newGameData?.tags?.get(index)?.tagName
         } != false)
   }
}
