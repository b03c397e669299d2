/*
 * Bundles an order, its payment methods, optional required fields, currency and country into one
 * Parcel payload. writeToParcel writes them in constructor order and hands nested objects to their
 * own writeToParcel. createFromParcel reads them back through each CREATOR in the same order, so a
 * layout change in any nested type shifts every field after it.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.Region

class TokenData(
    private val order: Order,
    private val paymentMethods: List<PaymentMethod>,
    private val requiredFields: RequiredFields?,
    private val currencyCode: CurrencyCode,
    private val countryCode: Region
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        order.writeToParcel(dest, flags)
        // The count comes first so that List(n) on read knows how many PaymentMethod records to
        // rebuild.
        dest.writeInt(paymentMethods.size)
        paymentMethods.forEach { it.writeToParcel(dest, flags) }
        // Here 0 means null, and 1 means a RequiredFields record follows.
        if (requiredFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            requiredFields.writeToParcel(dest, flags)
        }
        dest.writeString(currencyCode.name)
        dest.writeString(countryCode.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenData> = object : Parcelable.Creator<TokenData> {
            override fun createFromParcel(parcel: Parcel) = TokenData(
                order = Order.CREATOR.createFromParcel(parcel),
                paymentMethods = List(parcel.readInt()) { PaymentMethod.CREATOR.createFromParcel(parcel) },
                requiredFields = if (parcel.readInt() == 0) null else RequiredFields.CREATOR.createFromParcel(parcel),
                currencyCode = CurrencyCode.valueOf(parcel.readString()!!),
                countryCode = Region.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<TokenData>(size)
        }
    }
}
