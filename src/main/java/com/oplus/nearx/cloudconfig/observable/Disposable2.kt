/*
 * Single-method hook that SafeSubscriber calls after delivering a result or an error.
 */
package com.oplus.nearx.cloudconfig.observable

interface Disposable2 {
        fun dispose()
}
