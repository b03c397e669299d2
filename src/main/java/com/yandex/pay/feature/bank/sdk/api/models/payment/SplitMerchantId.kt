/*
 * Wraps a split merchant identifier string as a Parcelable. The value is written as a single
 * string and read back the same way.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import android.os.Parcel
import android.os.Parcelable

internal data class SplitMerchantId(private val value: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SplitMerchantId> = object : Parcelable.Creator<SplitMerchantId> {

            // If the parcel holds a null string here, requireNotNull throws
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): SplitMerchantId =
                SplitMerchantId(requireNotNull(parcel.readString()))

            override fun newArray(size: Int): Array<SplitMerchantId?> =
                arrayOfNulls(size)
        }
    }
}
