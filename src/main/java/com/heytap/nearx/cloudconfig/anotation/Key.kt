package com.heytap.nearx.cloudconfig.anotation

/**
 * Names the config one service method reads; nonull asks for a @Default argument.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Key(val configId: String = "", val nonull: Boolean = false)
