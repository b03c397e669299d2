/*
 * Builds localized card labels from a UserCard: the card network is mapped to its string resource,
 * then inserted into either an accessibility description or a visible number title. Both card
 * texts call getCardNetworkName first, then fill a format string through Context.getString. Only
 * the last four characters of last4Digits are used, and a shorter value passes through whole.
 */
package com.yandex.pay.base.presentation.views.payment.format

import android.content.Context
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.utils.spellOut
import com.yandex.pay.core.strings.YpayStringIds

internal object CardTextFormatter {

    fun getCardAccessibilityDescription(context: Context, userCard: UserCard): String {
        // The issuer bank is lowercased and the digits are spelled out, so "1234" becomes "1 2 3
        // 4" and is read digit by digit.
        return context.getString(
            YpayStringIds.ypay_card_description_format,
            getCardNetworkName(
                context,
                userCard.cardNetwork
            ),
            userCard.issuerBank.lowercase(),
            userCard.last4Digits.takeLast(4).spellOut()
        )
    }

    fun getCardNetworkName(context: Context, value: CardNetwork): String {
        // The when is an exhaustive expression over the enum with no else branch, so adding a
        // CardNetwork value fails compilation until it gets a string here.
        val networkId = when (value) {
            CardNetwork.AMEX -> YpayStringIds.ypay_card_network_amex
            CardNetwork.DISCOVER -> YpayStringIds.ypay_card_network_discover
            CardNetwork.JCB -> YpayStringIds.ypay_card_network_jcb
            CardNetwork.MASTERCARD -> YpayStringIds.ypay_card_network_mastercard
            CardNetwork.VISA -> YpayStringIds.ypay_card_network_visa
            CardNetwork.MIR -> YpayStringIds.ypay_card_network_mir
            CardNetwork.UNIONPAY -> YpayStringIds.ypay_card_network_unionPay
            CardNetwork.UZCARD -> YpayStringIds.ypay_card_network_uzCard
            CardNetwork.MAESTRO -> YpayStringIds.ypay_card_network_maestro
            CardNetwork.VISAELECTRON -> YpayStringIds.ypay_card_network_visaElectron
            CardNetwork.HUMOCARD -> YpayStringIds.ypay_card_network_humocard
            CardNetwork.UNKNOWN -> YpayStringIds.ypay_card_network_unknown
        }
        return context.getString(networkId)
    }

    fun getCardNumberTitle(context: Context, userCard: UserCard) : String {
        // Unlike the accessibility text, the digits stay joined, so "1234" is inserted as is.
        return context.getString(
                YpayStringIds.ypay_card_number_format,
                getCardNetworkName(context, userCard.cardNetwork),
                userCard.last4Digits.takeLast(4)
        )
    }
}
