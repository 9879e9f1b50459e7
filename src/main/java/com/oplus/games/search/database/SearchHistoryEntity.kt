package com.oplus.games.search.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One past search: [keyword] is the word looked up (one row per word), [inputWord] the text as
 * the user typed it, [updateTime] when it was last searched.
 */
@Entity
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    var historyId: Long = 0,
    var keyword: String = "",
    var inputWord: String = "",
    var updateTime: Long = 0
)
