/*
 * Marker annotation on value parameters, retained at runtime for reflective lookup.
 */
package com.heytap.nearx.cloudconfig.anotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class QueryMap
