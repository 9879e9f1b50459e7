package com.heytap.nearx.cloudconfig.anotation

/**
 * The argument is a query condition on the column fieldName.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class QueryName(val fieldName: String)
