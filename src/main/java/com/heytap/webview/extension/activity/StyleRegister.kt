package com.heytap.webview.extension.activity

import com.heytap.webview.extension.fragment.MelvoMexFragment

/**
 * Fragment classes by style name, the name of their @StyleName or @ActivityRoute. The built-in
 * styles (ActivityModes: default, debug) are registered from the start.
 */
object StyleRegister {
    private val styles = mutableMapOf<String, Class<out MelvoMexFragment>>()

    init {
        register(DefaultStyleFragment::class.java)
        register(DebugStyleFragment::class.java)
    }

    @JvmStatic
    fun register(clazz: Class<out MelvoMexFragment>) {
        val name = clazz.getAnnotation(StyleName::class.java)?.name
            ?: clazz.getAnnotation(ActivityRoute::class.java)?.name
            ?: return
        synchronized(styles) { styles[name] = clazz }
    }

    @JvmStatic
    fun getFragment(style: String): Class<out MelvoMexFragment>? = synchronized(styles) { styles[style] }
}
