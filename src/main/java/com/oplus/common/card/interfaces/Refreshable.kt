package com.oplus.common.card.interfaces

/**
 * 可刷新接口
 * 定义可刷新数据的组件方法
 */
fun interface Refreshable {
    /** 刷新数据 */
    fun refresh()
}
