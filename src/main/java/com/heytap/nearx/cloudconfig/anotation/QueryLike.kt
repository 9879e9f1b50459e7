/*
 * Marker annotation for value parameters, kept at runtime for reflection.
 */
package com.heytap.nearx.cloudconfig.anotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class QueryLike
