/*
 * Contract that turns one IN value into an OUT value.
 */
package com.oplus.nearx.cloudconfig.api

interface Converter2<IN : Any?, OUT : Any?> {

    fun convert(value: IN): OUT
}
