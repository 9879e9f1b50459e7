package com.heytap.webview.extension.pool

/**
 * Plain strings, not an enum, so the compiler cannot restrict values.
 */
interface ObjectStates {

    companion object {

        /**
         * The status of using state.
         */
        const val USING = "object-using"

        /**
         * The status of idle state.
         */
        const val IDLE = "object-idle"
    }
}
