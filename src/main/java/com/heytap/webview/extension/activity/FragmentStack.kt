/*
 * Declares push, pop, pop-all and top operations on a stack of MelvoMexFragment pages.
 */
package com.heytap.webview.extension.activity

import com.heytap.webview.extension.fragment.MelvoMexFragment

interface FragmentStack {
    fun push(fragment: MelvoMexFragment)
    fun pop(fragment: MelvoMexFragment)

    @Deprecated("don't use", ReplaceWith("pop(fragment: MelvoMexFragment)"))
    fun popBack()

    fun popAll()
    fun top(): MelvoMexFragment?
}
