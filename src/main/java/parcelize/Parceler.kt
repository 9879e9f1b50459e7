package parcelize

import android.os.Parcel

/**
 * Writes and reads a value of type [T] to and from a [Parcel], for the types that
 * [TypeParceler] and [WriteWith] name.
 */
interface Parceler<T> {
    fun create(parcel: Parcel): T

    fun T.write(parcel: Parcel, flags: Int)
}
