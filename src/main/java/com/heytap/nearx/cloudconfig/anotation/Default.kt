/*
 * Runtime-retained marker annotation that applies only to function value parameters.
 */
package com.heytap.nearx.cloudconfig.anotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Default
