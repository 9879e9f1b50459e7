package parcelize

import android.os.Parcelable

/**
 * Returns the [Parcelable.Creator] held in the static `CREATOR` field of the class [T].
 *
 * @throws IllegalArgumentException if that field does not hold a [Parcelable.Creator]
 */
public inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    // getDeclaredField finds only a field declared on T itself, not one inherited, and throws
    // NoSuchFieldException otherwise.
    val creatorField = T::class.java.getDeclaredField("CREATOR")
    // A null receiver reads the static field; a value that is not a Creator becomes null and
    // triggers the exception.
    return creatorField[null] as? Parcelable.Creator<T> ?: throw IllegalArgumentException(
            "Could not access CREATOR field in class ${T::class.qualifiedName}")
}
