/*
 * Parcels a payment method's settings: allowed credential types, token type, gateway, allowed card
 * networks and gateway merchant id. Values with a name are written as that string and rebuilt with
 * valueOf. Each list is written as its size followed by one name per element, so the reader knows
 * how many strings to take.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.core.models.cards.CardCredentialType
import com.yandex.pay.base.core.models.cards.CardNetwork

class PaymentMethod(
    private val allowedAuthMethods: List<CardCredentialType>,
    private val type: CardTokenType,
    private val gateway: Gateway,
    private val allowedCardNetworks: List<CardNetwork>,
    private val gatewayMerchantId: GatewayMerchantId
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With two auth methods the parcel gets 2 and then both names; an empty list writes only
        // 0.
        dest.writeInt(allowedAuthMethods.size)
        allowedAuthMethods.map { it.name }.forEach(dest::writeString)
        dest.writeString(type.name)
        gateway.writeToParcel(dest, flags)
        dest.writeInt(allowedCardNetworks.size)
        allowedCardNetworks.map { it.name }.forEach(dest::writeString)
        gatewayMerchantId.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                // Kotlin evaluates named arguments in the order written, and that order matches
                // the writes in writeToParcel, so reordering these lines would misread the parcel.
                return PaymentMethod(
                    allowedAuthMethods = List(parcel.readInt()) { CardCredentialType.valueOf(parcel.readString()!!) },
                    type = CardTokenType.valueOf(parcel.readString()!!),
                    gateway = Gateway.CREATOR.createFromParcel(parcel),
                    allowedCardNetworks = List(parcel.readInt()) { CardNetwork.valueOf(parcel.readString()!!) },
                    gatewayMerchantId = GatewayMerchantId.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethod>(size)
        }
    }
}
