package parcelize

/**
 * Marks a type whose value is parcelled as a raw value.
 *
 * @see WriteWith
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
public annotation class RawValue
