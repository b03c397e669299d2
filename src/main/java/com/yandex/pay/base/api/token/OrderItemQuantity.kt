/*
 * Parcels a count with an optional label; the creator reads the int and then the string, the same
 * order in which writeToParcel writes them.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

class OrderItemQuantity(
    private val count: Int,
    private val label: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // writeString accepts null and readString gives it back as null, so the label needs no
        // presence flag, unlike the nullable fields in OrderItem.
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemQuantity> =
            object : Parcelable.Creator<OrderItemQuantity> {
                override fun createFromParcel(parcel: Parcel) = OrderItemQuantity(
                    count = parcel.readInt(),
                    label = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<OrderItemQuantity>(size)
            }
    }
}
