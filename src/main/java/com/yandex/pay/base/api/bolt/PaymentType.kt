/*
 * Models the three ways a cart payment can be made, and only Classic carries data, an OrderId. The
 * variants write no type tag of their own, so they rely on the enclosing writer, such as
 * writeParcelable in PaymentData, to record which class was written.
 */
package com.yandex.pay.base.api.bolt

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.base.api.OrderId

public sealed interface PaymentType : Parcelable {

    public data class Classic(val orderId: OrderId) : PaymentType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Classic writes only the OrderId, which its CREATOR reads back through
            // parcelableCreator.
            orderId.writeToParcel(out, flags)
        }

        public companion object CREATOR : Parcelable.Creator<Classic> {
            override fun createFromParcel(parcel: Parcel): Classic {
                return Classic(parcelableCreator<OrderId>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Classic?> = arrayOfNulls(size)
        }
    }
    public object Checkout : PaymentType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Checkout has no state, yet one int is written here, and createFromParcel must
            // consume it to stay aligned with whatever follows in the parcel.
            out.writeInt(1)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Checkout> = object : Parcelable.Creator<Checkout> {
            override fun createFromParcel(parcel: Parcel): Checkout {
                // The value is discarded because reading it only advances the parcel position, and
                // returning the same object keeps identity checks working.
                parcel.readInt()
                return Checkout
            }

            override fun newArray(size: Int): Array<Checkout?> = arrayOfNulls(size)
        }
    }
    public object InApp : PaymentType {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(1)
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<InApp> = object : Parcelable.Creator<InApp> {
            override fun createFromParcel(parcel: Parcel): InApp {
                parcel.readInt()
                return InApp
            }

            override fun newArray(size: Int): Array<InApp?> = arrayOfNulls(size)
        }
    }
}
