package com.oplus.common.card.interfaces

/**
 * 卡片状态变更监听器
 * 当卡片状态变化时接收回调
 */
fun interface CardStateListener {
    /**
     * 当卡片状态变化时调用
     * @param state 新的状态值
     * @param position 卡片位置
     */
    fun onStateChanged(state: Boolean, position: Int)
}
