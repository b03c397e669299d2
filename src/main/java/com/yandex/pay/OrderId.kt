/*
 * Wraps an order id string for parcelling and kotlinx.serialization; the parcel holds only the
 * string, which PaymentType.Classic writes directly and the nested creator reads back.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class OrderId(val value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderId> = OrderIdCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    class OrderIdCreator : Parcelable.Creator<OrderId> {
        override fun createFromParcel(parcel: Parcel) = OrderId(
            value = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderId>(size)
    }
}
