/*
 * Describes an order by id, amount, optional label and optional item list, and parcels these in
 * that order. The id and amount write themselves, and the label goes in as a nullable string. The
 * list is guarded by a presence flag, so a null list and an empty list stay distinct.
 */
package com.yandex.pay.base.api.token

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.yandex.pay.base.api.OrderId

/**
 * Order object.
 *
 * @param[id] [OrderId] of the order.
 * @param[amount] order payment [Amount].
 * @param[label] optional label of the order.
 * @param[items] optional list of order items.
 */
public class Order(
    private val id: OrderId,
    private val amount: Amount,
    private val label: String?,
    private val items: List<OrderItem>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        id.writeToParcel(out, flags)
        amount.writeToParcel(out, flags)
        out.writeString(label)
        // For example, two items write 1, then 2, then each item, while a null list writes only 0.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        }
    }

    public companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(
                parcelableCreator<OrderId>().createFromParcel(parcel),
                Amount.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // Any nonzero flag counts as present, and the size then says how many
                        // OrderItem records to read.
                        val size = parcel.readInt()
                        List(size) {
                            OrderItem.CREATOR.createFromParcel(parcel)
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
