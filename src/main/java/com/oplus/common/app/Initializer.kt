/*
 * Contract for components set up once from an optional Context.
 */
package com.oplus.common.app

import android.content.Context

interface Initializer {
    fun init(context: Context? = null)
}
