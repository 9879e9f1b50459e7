/*
 * Contract for producing an OUT result that is tied to one config id.
 */
package com.oplus.nearx.cloudconfig.api

interface ConfigProcessor<IN : Any?, OUT : Any?> {

    fun configId(): String

    fun process(): OUT
}
