/*
 * Wraps an item count kept as a string and parcels it as that single string.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable

public class Quantity(public val count: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(count)
    }

    public companion object CREATOR : Parcelable.Creator<Quantity> {
        /**
         * A null string in the parcel fails the non-null assertion here.
         */
        override fun createFromParcel(parcel: Parcel): Quantity = Quantity(parcel.readString()!!)

        override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
    }
}
