package app.bridge2

/** bridge生命周期回调 */
interface LifecycleListener {
    /** 桥建建立回调 */
    fun onStart() {}

    /** 桥销毁回调 */
    fun onStop() {}
}
