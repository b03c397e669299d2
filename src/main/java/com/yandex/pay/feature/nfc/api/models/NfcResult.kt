/*
 * Carries a scanned card number and date as a Parcelable, so the pair can be passed in a Bundle.
 */
package com.yandex.pay.feature.nfc.api.models

import android.os.Parcel
import android.os.Parcelable

public data class NfcResult(val cardNumber: String, val date: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel: card number first,
        // then date.
        out.writeString(cardNumber)
        out.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<NfcResult> =
            object : Parcelable.Creator<NfcResult> {
                // checkNotNull throws IllegalStateException if either string read back is null.
                override fun createFromParcel(parcel: Parcel): NfcResult = NfcResult(
                    checkNotNull(parcel.readString()),
                    checkNotNull(parcel.readString())
                )

                override fun newArray(size: Int): Array<NfcResult?> = arrayOfNulls(size)
            }
    }
}
