/*
 * Holds one cart line as an id, an optional total and a Quantity, and parcels them as two strings
 * followed by the Quantity's own string.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable

public class Product(
    public val id: String,
    public val total: String?,
    public val quantity: Quantity,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(id)
        out.writeString(total)
        quantity.writeToParcel(out, flags)
    }

    public companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Fields are read in write order; id must be non-null, while total may come back null.
            return Product(
                parcel.readString()!!,
                parcel.readString(),
                Quantity.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
