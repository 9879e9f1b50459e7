package com.oplus.common.card.interfaces

/**
 * 卡片操作监听器
 * 定义卡片可执行的操作模式
 */
interface CardActionListener {
    /** Told when the card's check box is checked or unchecked. */
    var itemCheckListener: CardStateListener?

    /** Told when the card is long-pressed. */
    var itemLongClickListener: CardFilter?

    /**
     * 重置所有操作状态
     */
    fun reset()

    /**
     * 设置当前操作模式
     * @param mode 操作模式，参考 [Mode]
     */
    fun setMode(mode: Int)

    /**
     * 操作模式定义
     */
    companion object Mode {
        /** 默认模式 */
        const val MODE_NONE: Int = 0
        /** 删除模式 */
        const val MODE_DELETE: Int = 1
    }
}
