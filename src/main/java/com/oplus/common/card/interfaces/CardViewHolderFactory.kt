package com.oplus.common.card.interfaces

import android.view.ViewGroup

/**
 * 卡片 ViewHolder 工厂接口
 * 负责根据视图类型创建 ViewHolder 实例
 */
fun interface CardViewHolderFactory {
    /**
     * Creates one holder for viewType inside parent.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder
}
