package com.oplus.games.explore.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A sub tab handed to ExploreLevel2Fragment: its view id, name, page type and the path its cards
 * are loaded from.
 */
class ExploreSubTab(
    val id: Long,
    val name: String,
    val type: Int,
    val link: String,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExploreSubTab> {
        override fun createFromParcel(parcel: Parcel) = ExploreSubTab(parcel)
        override fun newArray(size: Int): Array<ExploreSubTab?> = arrayOfNulls(size)
    }
}
