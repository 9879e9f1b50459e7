package com.oplus.games.usercenter.collect.thread

import com.heytap.global.community.dto.res.userspace.CollectThreadDto

/** One row of the collected threads page: the thread, collected until the player takes it back. */
data class ThreadItem(val dto: CollectThreadDto, var isCollected: Boolean = true)
