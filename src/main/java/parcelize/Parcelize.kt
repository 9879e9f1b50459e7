package parcelize

/**
 * Marks a class whose [android.os.Parcelable] implementation is generated.
 *
 * To be used in combination with the @[IgnoredOnParcel] annotation.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class Parcelize
