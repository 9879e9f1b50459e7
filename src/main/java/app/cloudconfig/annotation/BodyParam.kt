/*
 * Marks a function parameter; runtime retention keeps it visible to reflection.
 */
package app.cloudconfig.annotation

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class BodyParam()
