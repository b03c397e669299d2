/*
 * Defines the two payloads a payment can start from: a cart with a payment type, a currency and
 * optional metadata, or a bare payment URL. Each class writes its fields to a Parcel in a fixed
 * order. Its CREATOR must read them back in exactly that order, because a Parcel holds no field
 * names.
 */
package com.yandex.pay.base.api.bolt

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId

public sealed interface PaymentData : Parcelable {

    public class CartFlowData(
        public val cart: PaymentCart,
        public val paymentType: PaymentType,
        public val currencyCode: Currency,
        public val metadata: Metadata?,
    ) : PaymentData {
        override fun describeContents(): Int = 0

        /** Order id of a classic payment, null for other payment types. */
        public fun orderId(): OrderId? =
            when (paymentType) {
                is PaymentType.Checkout,
                is PaymentType.InApp,
                -> null
                is PaymentType.Classic -> paymentType.orderId
            }

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            cart.writeToParcel(out, flags)
            // writeParcelable records the concrete PaymentType class ahead of its data, which lets
            // readParcelable rebuild Classic, Checkout or InApp through the class loader.
            out.writeParcelable(paymentType, flags)
            // The currency goes in by its enum name, so the written name must match a Currency
            // constant when Currency.valueOf reads it back.
            out.writeString(currencyCode.name)
            // A 0 or 1 flag comes before the metadata so the reader knows whether Metadata data
            // follows.
            if (metadata == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                metadata.writeToParcel(out, flags)
            }
        }

        public companion object CREATOR : Parcelable.Creator<CartFlowData> {
            override fun createFromParcel(parcel: Parcel): CartFlowData {
                return CartFlowData(
                    cart = PaymentCart.CREATOR.createFromParcel(parcel),
                    paymentType = parcel.readParcelable(CartFlowData::class.java.classLoader)!!,
                    currencyCode = Currency.valueOf(parcel.readString()!!),
                    metadata = when (parcel.readInt()) {
                        // Any nonzero flag means a Metadata follows, read through the CREATOR that
                        // parcelableCreator looks up.
                        0 -> null
                        else -> parcelableCreator<Metadata>().createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<CartFlowData?> = arrayOfNulls(size)
        }
    }

    public class PaymentUrlFlowData(public val paymentUrl: String) : PaymentData {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentUrl)
        }

        public companion object CREATOR : Parcelable.Creator<PaymentUrlFlowData> {
            override fun createFromParcel(parcel: Parcel): PaymentUrlFlowData {
                return PaymentUrlFlowData(
                    paymentUrl = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PaymentUrlFlowData?> = arrayOfNulls(size)
        }
    }
}
