/*
 * Supplies collect type 1 and maps each collected thread into a ThreadItem.
 */
package com.oplus.games.usercenter.collect

import com.heytap.global.community.dto.res.userspace.CollectDto
import com.oplus.games.usercenter.collect.thread.ThreadItem

class ThreadPagingSource : CollectPagingSource<ThreadItem>() {
    override val type: Int = 1

    /**
     * Null entries are dropped, but a missing list returns null, which load reports as an error.
     */
    override fun toItems(dto: CollectDto?): List<ThreadItem>? = dto?.collectThreadDtoList?.filterNotNull()?.map {
        ThreadItem(it)
    }
}
