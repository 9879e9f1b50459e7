/*
 * Turns server card DTOs into ExpCard items for the explore feed and merges the resulting lists
 * into a CardAdapter. provide copies metadata shared by every card into the ext map, then fills
 * type-specific fields by checking the DTO's runtime type; list DTOs become a parent whose
 * children are ExpCards. resolveCardItem puts a dedup check in front of provide, using a key set
 * owned by the caller, so the same set must be passed for every card of a feed. updateAdapter
 * chooses replace, append or partial refresh from adapter readiness, isAdd and the request size.
 */
package com.oplus.games.explore.card

import com.heytap.cdo.card.domain.dto.CardDto
import com.heytap.cdo.card.domain.dto.ReviewAppCardDto
import com.heytap.cdo.card.domain.dto.ReviewAppDto
import com.heytap.cdo.card.domain.dto.ReviewAppListCardDto
import com.heytap.cdo.card.domain.dto.games.BannerCardDto
import com.heytap.cdo.card.domain.dto.games.ThreadCardDto
import com.heytap.cdo.card.domain.dto.games.ThreadListCardDto
import com.heytap.cdo.card.domain.dto.games.TitleCardDto
import com.heytap.cdo.card.domain.dto.games.VideoThreadCardDto
import com.heytap.cdo.card.domain.dto.games.VideoThreadListCardDto
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.card.interfaces.CardProvider
import com.oplus.common.entity.CardModelData
import com.oplus.games.explore.inbox.card.InboxCard

object ExploreCardConverter : CardProvider<CardDto> {


    /**
     * Ext key read both for deduplication and to fill the card_num entry of each built card.
     */
    private const val CARD_FINGERPRINT = "dupKey"

    /**
     * One shared instance is returned for every duplicate, so a setIndex on it is seen wherever it
     * was returned.
     */
    private val EMPTY_DATA = EmptyCardItem()

    /**
     * 是否已经存在该卡片
     */
    private fun CardDto.isDuplicate(stored: MutableSet<String>): Boolean {
        // A missing or non-String value gives null, so the card is never treated as a duplicate.
        val content = ext?.get(CARD_FINGERPRINT) as? String
        if (content?.isNotEmpty() == true) {
            // Set.add returns false when the key is already present; first "a" adds and returns
            // false (kept), a second "a" returns true (duplicate). Empty keys are never recorded.
            return !stored.add(content)
        }
        return false
    }

    private class EmptyCardItem() : CardData {
        /**
         * Stays -1 until a caller assigns an index.
         */
        private var index = -1

        override fun getIndex(): Int {
            return index
        }

        override fun setIndex(index: Int) {
            this.index = index
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun provide(value: CardDto): CardData {
        val builder = ExpCard()
        builder.card = value
        // The card code is the item's index.
        builder.setIndex(value.code)
        // When the DTO has no dupKey, calling toString on null stores the text "null" here.
        builder.ext["card_num"] = value.ext?.get(CARD_FINGERPRINT).toString()
        builder.ext["card_code"] = value.code.toString()

        // DTO types matching no branch keep only the common fields set above.
        when (value) {
            is TitleCardDto -> {
                builder.title = value.title.orEmpty()
                builder.iconType = value.iconType
                builder.actionParam = value.actionParam.orEmpty()
                builder.icon = value.icon.orEmpty()
            }

            is ThreadCardDto -> {
                // A null thread leaves every thread field at the ExpCard defaults.
                value.thread?.let { thread ->
                    builder.username = thread.user?.username.orEmpty()
                    builder.avatar = thread.user?.avatar.orEmpty()
                    builder.threadTitle = thread.title.orEmpty()
                    builder.ups = thread.ups
                    builder.isUped = thread.isUped
                    builder.leafCount = thread.replies
                    builder.hits = thread.hits
                    builder.thumb = thread.thumb.orEmpty()
                    builder.detailUrl = thread.detailUrl.orEmpty()
                    builder.threadType = thread.threadType
                    builder.videoLink = thread.video?.link.orEmpty()
                    // Forum data is kept only as strings in ext, fid and forumType via toString.
                    thread.forum?.let {
                        builder.ext["forum_num"] = it.fid.toString()
                        builder.ext["forum_type"] = it.forumType.toString()
                        builder.ext["forum_name"] = it.name.orEmpty()
                    }
                }
            }

            is BannerCardDto -> {
                builder.thumb = value.banner?.image.orEmpty()
                builder.detailUrl = value.banner?.jump.orEmpty()
            }

            is ThreadListCardDto -> {
                // Null entries in the list still add a child, filled with empty strings and zeros
                // by the safe calls.
                value.threads?.forEach { thread ->
                    val item = ExpCard()
                    item.username = thread?.user?.username.orEmpty()

                    // The clear runs after the assignment above, so it overrides any username for
                    // this code.
                    if (value.code == 3118) { // 不显示用户名
                        item.username = ""
                    }

                    item.ratio = "16:9"
                    item.avatar = thread?.user?.avatar.orEmpty()
                    item.hits = thread?.hits ?: 0
                    item.thumb = thread?.thumb.orEmpty()
                    item.detailUrl = thread?.detailUrl.orEmpty()
                    item.threadTitle = thread?.title.orEmpty()
                    // A missing threadType falls back to 0 before conversion to Int.
                    item.threadType = (thread?.threadType ?: 0).toInt()
                    thread?.forum?.let { forumDto ->
                        item.ext["forum_num"] = forumDto.fid.toString()
                        item.ext["forum_type"] = forumDto.forumType.toString()
                        item.ext["forum_name"] = forumDto.name.orEmpty()
                    }
                    builder.children.add(item)
                }
            }

            is VideoThreadCardDto -> {
                // Fills the same fields as the ThreadCardDto branch.
                value.thread?.let { thread ->
                    builder.username = thread.user?.username.orEmpty()
                    builder.avatar = thread.user?.avatar.orEmpty()
                    builder.threadTitle = thread.title.orEmpty()
                    builder.ups = thread.ups
                    builder.isUped = thread.isUped
                    builder.leafCount = thread.replies
                    builder.hits = thread.hits
                    builder.thumb = thread.thumb.orEmpty()
                    builder.detailUrl = thread.detailUrl.orEmpty()
                    builder.threadType = thread.threadType
                    builder.videoLink = thread.video?.link.orEmpty()
                    thread.forum?.let {
                        builder.ext["forum_num"] = it.fid.toString()
                        builder.ext["forum_type"] = it.forumType.toString()
                        builder.ext["forum_name"] = it.name.orEmpty()
                    }
                }
            }

            is VideoThreadListCardDto -> {
                // Unlike the thread list, no card code clears the username here.
                value.threads?.forEach { thread ->
                    val item = ExpCard()
                    item.ratio = "16:9"
                    item.username = thread?.user?.username.orEmpty()
                    item.avatar = thread?.user?.avatar.orEmpty()
                    item.hits = thread?.hits ?: 0
                    item.thumb = thread?.thumb.orEmpty()
                    item.detailUrl = thread?.detailUrl.orEmpty()
                    item.threadTitle = thread?.title.orEmpty()
                    item.threadType = (thread?.threadType ?: 0).toInt()
                    thread?.forum?.let {
                        item.ext["forum_num"] = it.fid.toString()
                        item.ext["forum_type"] = it.forumType.toString()
                        item.ext["forum_name"] = it.name.orEmpty()
                    }
                    builder.children.add(item)
                }
            }

            is ReviewAppCardDto -> {
                value.reviewAppDto?.let {
                    fillReviewApp(builder, it)
                }
            }

            is ReviewAppListCardDto -> {
                value.reviewAppDtos?.forEach {
                    // Each review becomes its own child built with ExpCard(3125), marked selected
                    // before filling.
                    val item = ExpCard(3125)
                    item.selected = true
                    fillReviewApp(item, it)
                    builder.children.add(item)
                }
            }
        }
        return builder
    }

    /**
     * The first card with a given key is converted; later cards with that key in the same set get
     * EMPTY_DATA.
     */
    fun resolveCardItem(value: CardDto, hashSet: MutableSet<String>): CardData {
        // 已经有了，填充空的卡片
        if (value.isDuplicate(hashSet)) {
            return EMPTY_DATA
        }
        return provide(value)
    }

    private fun fillReviewApp(expCard: ExpCard, it: ReviewAppDto) {
        // addAll appends to any pics already present; null pics add nothing.
        expCard.pics.addAll(it.pics ?: ArrayList())
        expCard.resourceTitle = it.resourceTitle.orEmpty()
        expCard.resourceBgImageUrl = it.resourceBgImageUrl.orEmpty()
        expCard.resourceIconUrl = it.resourceIconUrl.orEmpty()
        expCard.pkgName = it.pkgName.orEmpty()
        expCard.content = it.content.orEmpty()
        expCard.createTime = it.createTime
        expCard.resourcePoint = it.resourcePoint
        expCard.userPoint = it.userPoint
        expCard.avatar = it.avatar.orEmpty()
        expCard.username = it.username.orEmpty()
        expCard.userId = it.userId.orEmpty()
        expCard.rid = it.rid
        expCard.parentId = it.parentId
        expCard.rootId = it.rootId
        expCard.leafCount = it.leafCount
        expCard.ups = it.ups
        expCard.downs = it.downs
        expCard.isUped = it.isUped
        expCard.isDowned = it.isDowned
        expCard.pageIndex = it.pageIndex

        // A rootId of 0 falls back to the card's own rid; rid 42 with rootId 0 gives rootId 42.
        if (expCard.rootId == 0L) {
            expCard.rootId = expCard.rid
        }

        // Liked takes priority when both flags are true.
        expCard.status = when {
            expCard.isLiked -> 1 // 点赞
            expCard.isFollowed -> 2 //关注
            else -> 0
        }
    }


    /**
     * Only the first element is checked. Null comes back for an empty list, when that element is
     * not a CardItem, or when its data is not an InboxCard.
     */
    fun getInboxCard(modelData: CardModelData): InboxCard? {
        val data = modelData.data
        if (data.isEmpty()) {
            return null
        }
        val cardItem = data[0] as? CardItem

        return cardItem?.data as? InboxCard
    }

    @Suppress("UNCHECKED_CAST")
    fun updateAdapter(adapter: CardAdapter, data: CardModelData) {

        // Before the adapter is ready, only a plain append or a full replace happens.
        if (adapter.isDataReady) {
            val size = adapter.dataList.size
            val requestSize = data.data.size

            when {
                // 只有一条时替换最后一条卡片
                requestSize == 1 -> {
                    if (data.isAdd) {
                        if (size >= 1) {
                            adapter.dataList.removeLast()
                            adapter.dataList.add(data.data[0])
                            adapter.notifyItemChanged(size - 1) // 最后一条卡片刷新
                        }
                    } else {
                        adapter.dataList.clear()
                        adapter.dataList.add(data.data[0])
                        adapter.notifyDataSetChanged()
                    }
                }

                requestSize == 0 -> {
                    // 无数据，不处理
                }

                data.isAdd -> {
                    // Checks whether the current last item's index is 1048836.
                    val isLoadMoreCard = size > 0 && adapter.dataList.get(size - 1).getIndex() == 1048836
                    if (isLoadMoreCard) {
                        // 是加载更多卡片，移除加载更多卡片然后局部刷新
                        adapter.dataList.removeAt(size - 1)
                        // Example: with 5 items and 3 incoming, position 4 is removed, giving 7
                        // items. Position 4 is reported changed and positions 5 and 6 are reported
                        // inserted.
                        adapter.dataList.addAll(data.data)
                        adapter.notifyItemChanged(size - 1) // 刷新最后一条卡片
                        adapter.notifyItemRangeInserted(size, data.data.size - 1)
                    } else {
                        // start is read before addAll so the inserted range begins at the old end.
                        val start = adapter.dataList.size
                        adapter.dataList.addAll(data.data)
                        adapter.notifyItemRangeInserted(start, data.data.size)
                    }
                }

                else -> {
                    adapter.dataList.clear()
                    adapter.dataList.addAll(data.data)
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // Same append or replace as the ready branches, without the single-card or last-item
            // special cases.
            if (data.isAdd) {
                val start = adapter.dataList.size
                adapter.dataList.addAll(data.data)
                adapter.notifyItemRangeInserted(start, data.data.size)
            } else {
                adapter.dataList.clear()
                adapter.dataList.addAll(data.data)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
