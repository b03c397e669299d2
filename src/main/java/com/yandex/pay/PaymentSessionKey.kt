/*
 * Wraps a session key string in a private property and parcels it as that one string; the nested
 * creator reads it back, and a null string at that position makes the !! throw.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

data class PaymentSessionKey(private val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSessionKey> = PaymentSessionKeyCreator()
    }

    class PaymentSessionKeyCreator : Parcelable.Creator<PaymentSessionKey> {
        override fun createFromParcel(parcel: Parcel) = PaymentSessionKey(
            value = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentSessionKey>(size)
    }
}
