package com.oplus.common.card.interfaces

/**
 * 卡片数据绑定接口
 * 定义了卡片数据绑定到 UI 的方法
 */
interface CardBinder {
    /**
     * 绑定卡片数据到 ViewHolder
     * @param data 卡片数据
     * @param position 数据在适配器中的位置
     */
    fun <T : CardData> bind(data: T, position: Int)

    /** 卡片项被点击时调用 */
    fun onItemClick()
}
