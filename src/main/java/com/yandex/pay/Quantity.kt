/*
 * Parcelable wrapper for a count kept as a string, written as one string field that Product embeds
 * directly inside its own parcel.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

public class Quantity(
    public val count: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.writeString(count)

    public class QuantityCreator : Parcelable.Creator<Quantity> {

        override fun createFromParcel(parcel: Parcel): Quantity {
            // Must read exactly one string to match writeToParcel; a null string there fails on
            // !!.
            return Quantity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Quantity?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Quantity> = QuantityCreator()
    }
}
