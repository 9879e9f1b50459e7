package parcelize

/**
 * Annotation that can be used in combination with @[Parcelize] to use a [Parceler] to perform
 * custom serialization of a property or a value type T.
 *
 * @param T type of underlying object
 * @param P Parceler used to serialize this type.
 *
 * @see WriteWith
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
public annotation class TypeParceler<T, P : Parceler<in T>>()
