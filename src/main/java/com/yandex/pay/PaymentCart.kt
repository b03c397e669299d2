/*
 * Parcels a product list as a count followed by each product written inline, with no class names;
 * the creator reads the count and rebuilds that many products through Product.CREATOR.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class PaymentCart(
    val items: List<Product>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCart> = PaymentCartCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many products follow; an empty cart writes just 0.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class PaymentCartCreator : Parcelable.Creator<PaymentCart> {
        override fun createFromParcel(parcel: Parcel): PaymentCart {
            val size = parcel.readInt()
            val items = ArrayList<Product>(size)
            repeat(size) {
                items.add(Product.CREATOR.createFromParcel(parcel))
            }

            return PaymentCart(items = items)
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentCart>(size)
    }
}
