/*
 * Wraps a payment amount kept as a private string that is not exposed outside the class, parceled
 * as one string that createFromParcel requires to be non-null.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

public class Amount(
    private val value: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(value)
    }

    public companion object CREATOR : Parcelable.Creator<Amount> {
        override fun createFromParcel(parcel: Parcel): Amount {
            return Amount(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
    }
}
