/*
 * Maps a card network name string to the CardNetwork enum.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.CardNetwork

class CardNetworkConverter {
    /**
     * Matching is exact and case-sensitive. For example, "visa" or "Visa" does not match "VISA"
     * and falls to UNKNOWN, as does an unlisted string, so this method never throws.
     */
    fun convert(from: String): CardNetwork =
        when (from) {
            "MIR" -> CardNetwork.MIR
            "VISA" -> CardNetwork.VISA
            "MASTERCARD" -> CardNetwork.MASTERCARD
            "MAESTRO" -> CardNetwork.MAESTRO
            "VISAELECTRON" -> CardNetwork.VISAELECTRON
            "UNIONPAY" -> CardNetwork.UNIONPAY
            "JCB" -> CardNetwork.JCB
            "DISCOVER" -> CardNetwork.DISCOVER
            "AMEX" -> CardNetwork.AMEX
            "UZCARD" -> CardNetwork.UZCARD
            "HUMOCARD" -> CardNetwork.HUMOCARD
            else -> CardNetwork.UNKNOWN
        }
}
