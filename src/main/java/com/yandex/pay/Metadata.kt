/*
 * Wraps a metadata string so it can be parcelled and, through @Serializable, encoded by
 * kotlinx.serialization; the parcel holds only that string.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class Metadata(val value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = MetadataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    class MetadataCreator : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel) = Metadata(
            value = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Metadata>(size)
    }
}
