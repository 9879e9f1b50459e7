/*
 * Error callback, taking a Throwable, which Subscriber extends for its error path.
 */
package com.oplus.nearx.cloudconfig.observable

interface ErrorListener {
    fun onError(e: Throwable)
}
