/*
 * Parcelable line item with an id, an optional total and a Quantity; writeToParcel writes id, then
 * total, then the quantity's own fields, and ProductCreator reads them back in that same order.
 */
package com.yandex.pay

import android.os.Parcel
import android.os.Parcelable

public class Product(
    public val id: String,
    public val total: String?,
    public val quantity: Quantity,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel, flags: Int,
    ) {
        with(dest) {
            writeString(id)
            writeString(total)
            quantity.writeToParcel(dest, flags)
        }
    }

    public class ProductCreator : Parcelable.Creator<Product> {

        override fun createFromParcel(src: Parcel): Product {
            // id is read with !!, so a null string at that position throws NullPointerException;
            // total may be null.
            return Product(
                id = src.readString()!!,
                total = src.readString(),
                quantity = Quantity.CREATOR.createFromParcel(src),
            )
        }

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }
}
