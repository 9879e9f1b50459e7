/*
 * Records an array of Throwable subclasses on functions, property accessors or constructors;
 * source retention means only the compiler and source tools see it, never runtime code.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)
@Retention(AnnotationRetention.SOURCE)
annotation class ThrowsSpec(
    val exceptionClasses: Array<KClass<out Throwable>>
)
