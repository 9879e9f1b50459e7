/*
 * Adapts two server DTOs, game expansion info and rank entries, to the CardInfo interface through
 * anonymous objects whose getters read the DTO on each call. The expend mapping takes its list
 * position from the caller. The rank mapping derives the position from the rank number and also
 * supplies entry-rank data.
 */
package com.oplus.games.explore.card.data

import com.heytap.global.community.dto.res.detail.GameExpendInfoDto
import com.heytap.global.community.dto.res.detail.GameRankMsgDto
import com.heytap.global.community.dto.res.detail.PrizeTag

/**
 * pos defaults to 0, so callers that omit it report every item at position 0.
 */
fun GameExpendInfoDto.expendToCardInfo(pos: Int = 0): CardInfo {
    // Captured as game because inside the anonymous object this refers to the object, not to the
    // DTO.
    val game = this
    return object : CardInfo {

        override fun getDownloadJumpType(): Int {
            return game.downloadJumpType
        }

        override fun getIconUrl(): String? {
            return game.iconUrl
        }

        override fun getReviewNum(): Int {
            return game.reviewNum
        }

        override fun getPkgName(): String? {
            return game.pkgName
        }

        override fun getOnelink(): String? {
            return game.onelink
        }

        override fun getPoint(): Int {
            return game.point
        }

        override fun getTitle(): String? {
            return game.title
        }

        override fun getPosInList(): Int {
            return pos
        }

        override fun getPrizeTags(): List<PrizeTag>? {
            return game.prizeTagList
        }

    }
}

fun GameRankMsgDto.rankToCardInfo(): CardInfo {
    val rank = this
    return object : CardInfo {

        override fun getDownloadJumpType(): Int {
            return rank.downloadJumpType
        }

        override fun getIconUrl(): String? {
            return rank.iconUrl
        }

        override fun getReviewNum(): Int {
            return rank.reviewNum
        }

        override fun getPkgName(): String? {
            return rank.pkgName
        }

        override fun getOnelink(): String? {
            return rank.onelink
        }

        override fun getPoint(): Int {
            return rank.point
        }

        /**
         * Builds a new EntryRankInfo on each call from floatNum and the new-entry flag.
         */
        override fun getEntryRankInfo(): EntryRankInfo {
            return EntryRankInfo(rank.floatNum, rank.isNewEntry)
        }

        override fun getTitle(): String? {
            return rank.title
        }

        override fun getPosInList(): Int {
            // The rank number is converted with toInt, so a rank num of 3 gives posInList 3, in
            // place of the caller-supplied pos used by the expend mapping.
            return rank.num.toInt()
        }

        override fun getPrizeTags(): List<PrizeTag>? {
            return rank.prizeTags
        }

    }
}
