/*
 * Carries a list of products across a Parcel by writing the item count and then each Product in
 * order, and createFromParcel reads that same sequence back.
 */
package com.yandex.pay.base.api.bolt

import android.os.Parcel
import android.os.Parcelable

public class PaymentCart(public val items: List<Product>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // An empty cart writes only 0, so the reader builds an empty list.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    public companion object CREATOR : Parcelable.Creator<PaymentCart> {
        override fun createFromParcel(parcel: Parcel): PaymentCart {
            val count = parcel.readInt()
            val items = List(count) { Product.CREATOR.createFromParcel(parcel) }
            return PaymentCart(items)
        }

        override fun newArray(size: Int): Array<PaymentCart?> = arrayOfNulls(size)
    }
}
