package com.oplus.common.card.interfaces

/**
 * 卡片提供者接口
 * 负责将数据对象转换为卡片数据对象
 */
fun interface CardProvider<T> {
    /**
     * 将数据项转换为卡片数据项
     */
    fun provide(value: T): CardData
}
