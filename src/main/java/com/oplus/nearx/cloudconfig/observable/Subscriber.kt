/*
 * Function from T that also receives errors through ErrorListener's onError.
 */
package com.oplus.nearx.cloudconfig.observable

interface Subscriber<T>:(T) -> Unit, ErrorListener {
}
