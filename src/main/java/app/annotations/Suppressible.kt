/*
 * Binary retention keeps this annotation in class files but hides it from reflection; it applies
 * to classes, functions, properties and type uses, and its flag defaults to true.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPE
)
@MustBeDocumented
annotation class Suppressible(val suppress: Boolean = true)
