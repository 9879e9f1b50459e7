/*
 * A source-retained marker allowed on whole files, functions, fields and property accessors;
 * unlike its siblings it lacks MustBeDocumented and never appears in compiled classes.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(
    AnnotationTarget.FILE, AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FIELD
)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMember
