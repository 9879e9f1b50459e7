package com.oplus.games.search.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A suggested search word from the server, shown between [startTime] and [endTime].
 */
@Entity
data class SearchWordEntity(
    @PrimaryKey
    var keyword: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0
)
