/*
 * Parcels an optional email as a single string; because readString here has no non-null assertion,
 * a null email is written and read back as null.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

/**
 * Billing contact information.
 */
public class BillingContact(private val email: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(email)
    }

    public companion object CREATOR : Parcelable.Creator<BillingContact> {
        override fun createFromParcel(parcel: Parcel): BillingContact {
            return BillingContact(parcel.readString())
        }

        override fun newArray(size: Int): Array<BillingContact?> = arrayOfNulls(size)
    }
}
