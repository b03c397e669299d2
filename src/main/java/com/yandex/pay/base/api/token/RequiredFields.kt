/*
 * Parcels the required fields, which hold one member, the billing contact requirement. Both
 * writing and reading delegate straight to RequiredBillingContact, so this type adds no data of
 * its own.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

class RequiredFields(
    private val billingContact: RequiredBillingContact
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written because billingContact is non-null.
        billingContact.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredFields> =
            object : Parcelable.Creator<RequiredFields> {
                override fun createFromParcel(parcel: Parcel) = RequiredFields(
                    billingContact = RequiredBillingContact.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<RequiredFields>(size)
            }
    }
}
