/*
 * Carries one order line across an Android Parcel: a label, an amount, and an optional type and
 * quantity. writeToParcel and CREATOR.createFromParcel must mirror each other. Fields go out and
 * come back in the same order, and each nullable field is preceded by an int flag, 0 for absent
 * and 1 for present.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable

class OrderItem(
    private val label: String,
    private val amount: Amount,
    private val type: TokenType?,
    private val quantity: OrderItemQuantity?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        amount.writeToParcel(dest, flags)
        // For example, with no type but a quantity, the parcel holds the label, the amount, 0,
        // then 1, then the quantity's own fields.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quantity.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(parcel: Parcel) = OrderItem(
                label = parcel.readString()!!,
                amount = Amount.CREATOR.createFromParcel(parcel),
                type = if (parcel.readInt() == 0) null else TokenType.valueOf(parcel.readString()!!),
                quantity = if (parcel.readInt() == 0) null else OrderItemQuantity.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderItem>(size)
        }
    }
}
