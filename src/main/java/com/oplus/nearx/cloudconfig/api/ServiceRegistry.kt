/*
 * Contract that registers an implementation per class, checks registration, and looks it up,
 * possibly as null.
 */
package com.oplus.nearx.cloudconfig.api

interface ServiceRegistry {

    fun <T> register(clazz: Class<T>, impl: T)

    fun <T> isRegistered(clazz: Class<T>): Boolean

    fun <T> getService(clazz: Class<T>): T?
}
