package tools

import app.items.ToggleStateBridge

/**
 * Toolbox可执行项.
 */
interface CoreTool : ToggleStateBridge {

    /** 宫格项被触发操作时调用. */
    fun onActivate()
}
