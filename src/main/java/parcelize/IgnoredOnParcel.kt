package parcelize

/**
 * Marks a property that the @[Parcelize] generated code leaves out of the parcel.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
public annotation class IgnoredOnParcel
