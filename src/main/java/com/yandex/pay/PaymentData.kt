/*
 * Defines two shapes of payment input, a cart-based flow and a payment-URL flow, each parcelled
 * field by field. Each writeToParcel and its creator must handle the same fields in the same
 * order, since the parcel carries no field names; optional metadata is preceded by a 0 or 1
 * presence flag.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

sealed interface PaymentData : Parcelable {
    data class CartFlowData(
        val cart: PaymentCart,
        val paymentType: PaymentType,
        val currencyCode: PaymentCurrency,
        val metadata: Metadata?,
    ) : PaymentData {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CartFlowData> = CartFlowDataCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            cart.writeToParcel(parcel, flags)
            // writeParcelable also records the concrete class, so the reader can pick InApp,
            // Checkout or Classic without a separate tag.
            parcel.writeParcelable(paymentType, flags)
            // Written by enum name; valueOf in the creator throws if the name matches no constant.
            parcel.writeString(currencyCode.name)
            if (metadata == null) {
                // Presence flag: 0 means no metadata follows, 1 means its string follows.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                metadata.writeToParcel(parcel, flags)
            }
        }

        class CartFlowDataCreator : Parcelable.Creator<CartFlowData> {
            override fun createFromParcel(parcel: Parcel) =
                CartFlowData(
                    cart = PaymentCart.CREATOR.createFromParcel(parcel),
                    paymentType = parcel.readParcelable(CartFlowData::class.java.classLoader)!!,
                    currencyCode = PaymentCurrency.valueOf(parcel.readString()!!),
                    metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<CartFlowData>(size)
        }
    }

    data class PaymentUrlFlowData(
        val paymentUrl: String,
        val metadata: Metadata? = null,
    ) : PaymentData {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentUrlFlowData> = PaymentUrlFlowDataCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentUrl)
            if (metadata == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                metadata.writeToParcel(parcel, flags)
            }
        }

        class PaymentUrlFlowDataCreator : Parcelable.Creator<PaymentUrlFlowData> {
            override fun createFromParcel(parcel: Parcel) =
                PaymentUrlFlowData(
                    paymentUrl = parcel.readString()!!,
                    metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<PaymentUrlFlowData>(size)
        }
    }
}
