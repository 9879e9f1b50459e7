/*
 * Contract for objects that free their held resources on demand.
 */
package com.oplus.common.app

interface Releasable {

    fun release()

}
