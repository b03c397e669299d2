/*
 * Reports as a bottom-sheet result that a contact was created. Being a singleton, it parcels only
 * one int marker and unparcels back to the same instance.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

object SuccessCreateContactResult : BottomSheetResult {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The singleton carries no state; only a marker value is written.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SuccessCreateContactResult> =
        object : Parcelable.Creator<SuccessCreateContactResult> {

            override fun createFromParcel(source: Parcel): SuccessCreateContactResult {
                // The marker is read and discarded so the parcel position matches what
                // writeToParcel wrote.
                source.readInt()
                return SuccessCreateContactResult
            }

            override fun newArray(size: Int): Array<SuccessCreateContactResult?> {
                return arrayOfNulls(size)
            }
        }
}
