/*
 * Parcels, as a single int, whether a billing email is required.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

class RequiredBillingContact(
    private val email: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is written as 1 or 0. The reader treats any nonzero int as true, so only 0
        // reads back as false.
        dest.writeInt(if (email) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredBillingContact> =
            object : Parcelable.Creator<RequiredBillingContact> {
                override fun createFromParcel(parcel: Parcel) = RequiredBillingContact(
                    email = parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<RequiredBillingContact>(size)
            }
    }
}
