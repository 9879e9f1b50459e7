/*
 * Compares cached search word entities, element by element, against a list of DTOs, items or
 * entities, and exposes the DAO behind that cache.
 */
package com.oplus.games.export.router

import com.heytap.global.games.search.dto.res.cond.SearchWordDto
import com.oplus.common.view.SearchWordItem
import com.oplus.games.search.database.SearchDataBase
import com.oplus.games.search.database.SearchWordDao
import com.oplus.games.search.database.SearchWordEntity

fun List<SearchWordEntity>.equalsSearchWords(other: Any?): Boolean {
    return sameSearchWords(other)
}

private fun List<SearchWordEntity>.sameSearchWords(other: Any?): Boolean {
    // Null and non-list arguments are unequal.
    if (other !is List<*>) {
        return false
    }
    if (size != other.size) {
        return false
    }
    // Order matters: [a, b] against [b, a] returns false.
    for (index in indices) {
        val eleF = this[index]
        val eleS = other[index]
        when (eleS) {
            is SearchWordDto -> {
                if (eleS.keyword != eleF.keyword) return false
                if (eleS.startTime != eleF.startTime) return false
                if (eleS.endTime != eleF.endTime) return false
            }

            is SearchWordItem -> {
                if (eleS.keyword != eleF.keyword) return false
                if (eleS.startTime != eleF.startTime) return false
                if (eleS.endTime != eleF.endTime) return false
            }

            is SearchWordEntity -> {
                if (eleS.keyword != eleF.keyword) return false
                if (eleS.startTime != eleF.startTime) return false
                if (eleS.endTime != eleF.endTime) return false
            }

            else -> {
                // Any other element type, including null elements, makes the lists unequal.
                return false
            }
        }
    }
    // Two empty lists reach this point and count as equal.
    return true
}

/**
 * Obtains the DAO through SearchDataBase.getInstance on every call.
 */
fun getSearchWordDao(): SearchWordDao {
    return SearchDataBase.getInstance().searchWordDao()
}
