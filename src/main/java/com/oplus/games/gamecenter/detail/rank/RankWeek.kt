package com.oplus.games.gamecenter.detail.rank

import com.oplus.games.explore.R

/** The week a ranking covers: [value] is the server's week number, [typeCode] its click report. */
enum class RankWeek(val value: Int, val menuId: Int, val labelRes: Int, val typeCode: Int) {
    THIS_WEEK(0, R.id.menu_rank_this_week, R.string.exp_ranking_this_week, 1),
    LAST_WEEK(1, R.id.menu_rank_last_week, R.string.exp_ranking_last_week, 2);

    companion object {
        fun of(value: Int): RankWeek = values().firstOrNull { it.value == value } ?: THIS_WEEK

        fun fromId(menuId: Int): RankWeek = values().firstOrNull { it.menuId == menuId } ?: THIS_WEEK
    }
}
