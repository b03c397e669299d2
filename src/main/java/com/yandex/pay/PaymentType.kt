/*
 * Models the payment type as either the singletons InApp and Checkout or Classic carrying an
 * OrderId. Each variant has its own creator, so the surrounding parcel must identify the class, as
 * writeParcelable does in PaymentData.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

sealed interface PaymentType : Parcelable {

    object InApp : PaymentType {
        @JvmField
        val CREATOR: Parcelable.Creator<InApp> = InAppCreator()

        override fun describeContents(): Int = 0

        /**
         * The singleton has no state, so it writes a placeholder int that its creator reads and
         * discards; both sides must keep this int in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class InAppCreator : Parcelable.Creator<InApp> {
            override fun createFromParcel(parcel: Parcel): InApp {
                // Consumes the placeholder so the next field starts at the right position, then
                // returns the one shared instance.
                parcel.readInt()
                return InApp
            }

            override fun newArray(size: Int): Array<InApp?> = arrayOfNulls(size)
        }
    }

    object Checkout : PaymentType {
        @JvmField
        val CREATOR: Parcelable.Creator<Checkout> = CheckoutCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same placeholder scheme as InApp; the value 1 is never checked on read.
            parcel.writeInt(1)
        }

        class CheckoutCreator : Parcelable.Creator<Checkout> {
            override fun createFromParcel(parcel: Parcel): Checkout {
                parcel.readInt()
                return Checkout
            }

            override fun newArray(size: Int): Array<Checkout?> = arrayOfNulls(size)
        }
    }

    data class Classic(val orderId: OrderId) : PaymentType {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Classic> = ClassicCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            orderId.writeToParcel(parcel, flags)
        }

        class ClassicCreator : Parcelable.Creator<Classic> {
            override fun createFromParcel(parcel: Parcel) = Classic(
                orderId = OrderId.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Classic>(size)
        }
    }
}
