package com.heytap.nearx.cloudconfig.annotation

/**
 * The argument (or, when empty, the device's country) is a query condition on fieldName.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class CountryCode(val fieldName: String = "countryCode")
