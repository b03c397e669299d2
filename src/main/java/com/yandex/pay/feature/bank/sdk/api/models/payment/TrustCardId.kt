/*
 * Wraps a card identifier string as a Parcelable with one string field, so the write and read
 * steps must stay in step.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import android.os.Parcel
import android.os.Parcelable

internal data class TrustCardId(private val value: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrustCardId> = object : Parcelable.Creator<TrustCardId> {

            // requireNotNull throws IllegalArgumentException if the string read back is null, so a
            // null value is never built.
            override fun createFromParcel(parcel: Parcel): TrustCardId =
                TrustCardId(requireNotNull(parcel.readString()))

            override fun newArray(size: Int): Array<TrustCardId?> =
                arrayOfNulls(size)
        }
    }
}
