/*
 * Models a purchase (partner, order with its items, and client) as nested data classes that each
 * write themselves into an Android Parcel by hand. The outer writeToParcel calls each nested
 * writer in a fixed order and then adds the demo flag as an int. Its CREATOR reads the nested
 * parts back from the same parcel in that same order. For every class, the reader and the writer
 * must list their fields identically, because nothing in the stream marks where a field starts.
 * Order stores its items as a count followed by each item inline.
 */
package ru.tinkoff.dolyame.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/** Purchase: partner, order and client info. */
public data class DolyamePurchase(
    val partner: Partner,
    val order: Order,
    val clientInfo: ClientInfo,
    val isDemoFlow: Boolean = false,
) : Parcelable {

    /* Partner (merchant) info */
    public data class Partner(
        val id: String,
        val notificationUrl: String? = null,
    ) : Parcelable {

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Partner> = object : Parcelable.Creator<Partner> {
                // Reads fields in the order writeToParcel writes them; the !! makes a null id in
                // the stream throw instead of building a Partner with a null id.
                override fun createFromParcel(parcel: Parcel): Partner = with(parcel) {
                    Partner(
                        id = readString()!!,
                        notificationUrl = readString(),
                    )
                }

                // Each slot stays null until Android fills it with an instance.
                override fun newArray(size: Int): Array<Partner?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
            writeString(id)
            writeString(notificationUrl)
        }
    }

    /* Purchase info */
    public data class Order(
        val id: String,
        val amount: Double,
        val prepaidAmount: Double,
        val items: List<OrderItem>,
        val mcc: Int,
    ) : Parcelable {

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
                // Inside apply, this is the list being built, so this@with is needed to pass the
                // parcel to OrderItem.CREATOR.
                override fun createFromParcel(parcel: Parcel): Order = with(parcel) {
                    // Items come back as a count then that many inline OrderItems. For example,
                    // for two items the reader takes an int 2, then two name/quantity/price/sku
                    // groups, and only then reads mcc.
                    Order(
                        id = readString()!!,
                        amount = readDouble(),
                        prepaidAmount = readDouble(),
                        items = arrayListOf<OrderItem>()
                            .apply { repeat(times = readInt()) { add(OrderItem.CREATOR.createFromParcel(this@with)) } },
                        mcc = readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
            writeString(id)
            writeDouble(amount)
            writeDouble(prepaidAmount)
            // The count must come before the items so the reader knows how many to read, and mcc
            // must come after them to stay aligned with createFromParcel.
            writeInt(items.size)
            items.forEach { orderItem -> orderItem.writeToParcel(this, flags) }
            writeInt(mcc)
        }
    }

    /* Purchase item info */
    public data class OrderItem(
        val name: String,
        val quantity: Int,
        val price: Double,
        val sku: String? = null,
    ) : Parcelable {

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
                // Only name is required; sku is the sole optional field and is written last.
                override fun createFromParcel(parcel: Parcel): OrderItem = with(parcel) {
                    OrderItem(
                        name = readString()!!,
                        quantity = readInt(),
                        price = readDouble(),
                        sku = readString(),
                    )
                }

                override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
            writeString(name)
            writeInt(quantity)
            writeDouble(price)
            writeString(sku)
        }
    }

    /* Info about client */
    public data class ClientInfo(
        val id: String,
        val firstName: String? = null,
        val lastName: String? = null,
        val middleName: String? = null,
        val phone: String? = null,
        val birthday: String? = null,
        val email: String? = null,
    ) : Parcelable {

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<ClientInfo> = object : Parcelable.Creator<ClientInfo> {
                // Only id is required; the six optional strings must stay in this exact order on
                // both sides.
                override fun createFromParcel(parcel: Parcel): ClientInfo = with(parcel) {
                    ClientInfo(
                        id = readString()!!,
                        firstName = readString(),
                        lastName = readString(),
                        middleName = readString(),
                        phone = readString(),
                        birthday = readString(),
                        email = readString(),
                    )
                }

                override fun newArray(size: Int): Array<ClientInfo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Nullable strings go through writeString, which can store null, so createFromParcel can
         * read them back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
            writeString(id)
            writeString(firstName)
            writeString(lastName)
            writeString(middleName)
            writeString(phone)
            writeString(birthday)
            writeString(email)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DolyamePurchase> = object : Parcelable.Creator<DolyamePurchase> {
            // Each nested creator advances the read position of the shared parcel, so the calls
            // must follow the order in writeToParcel. Any nonzero int at the end becomes
            // isDemoFlow = true.
            override fun createFromParcel(parcel: Parcel): DolyamePurchase = with(parcel) {
                DolyamePurchase(
                    partner = Partner.CREATOR.createFromParcel(this),
                    order = Order.CREATOR.createFromParcel(this),
                    clientInfo = ClientInfo.CREATOR.createFromParcel(this),
                    isDemoFlow = readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<DolyamePurchase?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the nested classes write file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Calling the nested writers directly, not writeParcelable, writes no class name or null
     * marker, so the reader must know the exact layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        partner.writeToParcel(parcel, flags)
        order.writeToParcel(parcel, flags)
        clientInfo.writeToParcel(parcel, flags)
        // Writes the Boolean as 1 or 0 because it is stored as an int and read back with readInt.
        parcel.writeInt(if (isDemoFlow) 1 else 0)
    }
}
