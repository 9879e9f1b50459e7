/*
 * An Error type for a missing Kotlin reflection implementation; the no-argument constructor fills
 * in a message pointing to kotlin-reflect.jar on the classpath.
 */
package app.annotations

class ReflectionUnavailableError : Error {
    constructor()
        : super("Kotlin reflection " +
        "implementation is not found at runtime. Make sure you " +
        "have kotlin-reflect.jar in the classpath")

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(
        message,
        cause
    )

    constructor(cause: Throwable?) : super(cause)
}
