/*
 * Turns a search response item into view data. Only GameItemDto is mapped: its fields are copied
 * and their ids converted, a detail route is built, the install state is checked on the device,
 * and the first show thread is kept. Any other item type is logged and replaced by an anonymous
 * BaseSearchData whose item type is -1.
 */
package com.oplus.games.search

import com.heytap.global.games.search.dto.res.GameItemDto
import com.heytap.global.games.search.dto.res.SearchItemDto
import com.nearme.common.util.AppUtil
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.search.data.BaseSearchData
import com.oplus.games.search.data.GameShowThread
import com.oplus.games.search.data.SearchGameData
import com.oplus.games.search.data.TagData
import logging.Logger2

internal fun SearchItemDto.transform(): BaseSearchData {
    return convertItem(this)
}

private fun convertItem(dto: SearchItemDto): BaseSearchData {
    return when (dto) {
        is GameItemDto -> {
            SearchGameData().apply {
                iconUrl = dto.iconUrl
                title = dto.title
                pkgName = dto.pkgName
                point = dto.point
                reviewNum = dto.reviewNum
                id = dto.id.toLong()
                type = dto.type.toInt()
                val mappedTagData = dto.prizeTags?.map { tag ->
                    TagData(
                        prizeTagId = tag.prizeTagId.toLong(),
                        prizeName = tag.prizeName,
                        jumpUrl = tag.jumpUrl,
                        tagType = tag.tagType
                    )
                }
                tags = mappedTagData
                // The card's click opens this route, which carries pkg_name.
                detailUrl = RouteBuilder.build("/exp/game_detail", "pkg_name" to dto.pkgName)
            }.apply {
                // 10001 selects the game card in SearchCardViewHolderFactory.
                dataType = 10001
                // A missing onelink becomes an empty string rather than null.
                oneLink = dto.onelink ?: ""
                downloadJumpType = dto.downloadJumpType
                // Checked when the item is mapped, so the install state is as of that moment and
                // does not change after an install.
                isInstalled = PackageUtils.isAppExist(AppUtil.getAppContext(), dto.pkgName)
                // Only the first thread is kept. A null or empty list leaves gameShowThread unset.
                dto.gameShowThreadList?.getOrNull(0)?.let { thread ->
                    gameShowThread = GameShowThread(thread)
                }
            }
        }

        else -> {
            Logger2.warn(
                "SearchViewModel",
                "transformSearch: unexpect type of ${dto::class.java},will return empty AbsSearchData"
            )
            // SearchResultPage drops this placeholder, because it keeps only SearchGameData.
            object : BaseSearchData() {
                override fun getItemType(): Int {
                    return -1
                }
            }
        }
    }
}
