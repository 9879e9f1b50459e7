package tools

import app.state.BaseDelegate

/**
 * 状态管理接口
 *
 */
interface StateProvider : BaseDelegate {

    /**
     * 开启/关闭的状态
     */
    fun getState(): Boolean

    /**
     * 是否已经完成初始状态
     */
    fun isStateReady(): Boolean
}
