package app.bridge2

/**
 * bridge 状态接口定义
 */
interface BridgeState {
    /**
     * Implementations that leave isEnabled alone get isConnected's answer for it.
     */
    fun isConnected(): Boolean
    fun isActive(): Boolean

    /** 默认与 [isConnected] 一致 */
    fun isEnabled(): Boolean = isConnected()
}
