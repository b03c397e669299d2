/*
 * Carries the whole payment context as a hand-written Parcelable, with value equality over all six
 * fields. writeToParcel and Creator.createFromParcel must stay in lockstep: fields are written and
 * read in the same order. Each nullable field is preceded by an int marker, 0 for null and 1 for
 * present. Enums travel as their names and are restored with valueOf. The companion's CREATOR
 * field is what the Android framework looks up to rebuild instances from a Parcel.
 */
package com.yandex.pay.base.core.models.paymentsheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.PayLocale
import com.yandex.pay.base.api.bolt.PaymentCart

/**
 * Parcelable class that holds the whole payment context.
 * The payment context consists from next data:
 * @param merchantData -> Data about merchant
 * @param currencyCode -> The currency in which the payment takes place
 * @param cart -> The cart (products list)
 * @param orderId -> The order identifier, related to the current payment
 * @param locale -> The locale of the pay sheet interface
 * @param metadata -> Additional data sent with a payment sheet
 */
internal class PaymentSheet(
    val merchantData: MerchantData,
    val currencyCode: Currency,
    val cart: PaymentCart,
    val orderId: OrderId?,
    val locale: PayLocale?,
    val metadata: Metadata?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Compares all six fields structurally, as a data class would; it must be extended together
     * with hashCode, toString and both parcel methods whenever a field is added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSheet) return false

        if (merchantData != other.merchantData) return false
        if (currencyCode != other.currencyCode) return false
        if (cart != other.cart) return false
        if (orderId != other.orderId) return false
        if (locale != other.locale) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the same fields that equals compares; null optional
     * fields contribute 0, so equal sheets always hash equally.
     */
    override fun hashCode(): Int {
        var result = merchantData.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + cart.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentSheet(" +
                "merchantData=$merchantData, " +
                "currencyCode=$currencyCode, " +
                "cart=$cart, " +
                "orderId=$orderId, " +
                "locale=$locale, " +
                "metadata=$metadata" +
                ")"
    }

    /**
     * The write order here defines the parcel layout that Creator.createFromParcel reads back;
     * reordering either side corrupts every field that follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        merchantData.writeToParcel(out, flags)
        out.writeString(currencyCode.name)
        cart.writeToParcel(out, flags)
        if (orderId == null) out.writeInt(0) else {
            out.writeInt(1)
            orderId.writeToParcel(out, flags)
        }
        if (locale == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(locale.name)
        }
        if (metadata == null) out.writeInt(0) else {
            out.writeInt(1)
            metadata.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PaymentSheet> {
        /**
         * Reads each marker strictly in write order; readString()!! throws if an enum name is
         * missing, and valueOf throws on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentSheet(
            merchantData = parcelableCreator<MerchantData>().createFromParcel(parcel),
            currencyCode = Currency.valueOf(parcel.readString()!!),
            cart = PaymentCart.CREATOR.createFromParcel(parcel),
            orderId = if (parcel.readInt() == 0) null else parcelableCreator<OrderId>().createFromParcel(parcel),
            locale = if (parcel.readInt() == 0) null else PayLocale.valueOf(parcel.readString()!!),
            metadata = if (parcel.readInt() != 0) parcelableCreator<Metadata>().createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentSheet?>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSheet> = Creator()
    }
}
