package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import java.lang.reflect.Type

/**
 * Turns a row of a database config into the entity a service method returns.
 */
interface EntityConverter<F, T> {
    fun convert(value: F): T

    abstract class Factory {
        abstract fun <F, T> createConverter(cloudConfig: CloudConfigCtrl, from: Type, to: Type): EntityConverter<F, T>?
    }
}

/**
 * Rewrites the query conditions of a database config before the query runs.
 */
interface QueryConverter<T> {
    fun convert(map: Map<String, String>): Map<String, String>
}
