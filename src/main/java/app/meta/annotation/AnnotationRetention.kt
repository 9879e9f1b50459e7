/*
 * Plain enum of three retention levels, distinct from Kotlin's own AnnotationRetention.
 */
package app.meta.annotation

enum class AnnotationRetention {

    SOURCE,

    BINARY,

    RUNTIME

}
