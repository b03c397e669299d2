/*
 * Wraps a token string that can be both parcelled and serialized with kotlinx.serialization. Two
 * tokens are equal exactly when their strings match. hashCode uses the same string, which keeps
 * tokens consistent as set members or map keys.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PaymentToken(
    private val value: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun equals(other: Any?) = other is PaymentToken && value == other.value

    override fun hashCode() = value.hashCode()

    /**
     * String templates and logs print the bare value with no wrapper text.
     */
    override fun toString() = value

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentToken> = object : Parcelable.Creator<PaymentToken> {
            override fun createFromParcel(parcel: Parcel) = PaymentToken(
                value = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentToken>(size)
        }
    }
}
