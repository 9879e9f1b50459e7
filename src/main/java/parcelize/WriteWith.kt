package parcelize

/**
 * Annotation that can be used to mark types to be parceled via a custom [Parceler].
 *
 * @param P Parceler used to serialize this type.
 *
 * @see Parceler
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
public annotation class WriteWith<P: Parceler<*>>()
