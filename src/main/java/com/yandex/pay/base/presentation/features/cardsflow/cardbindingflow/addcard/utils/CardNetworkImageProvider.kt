/*
 * Maps a card network to its drawable resource id, either directly from the enum or from a card
 * number. For a card number it first detects the network through the injected CardInputController
 * and then reuses the enum mapping. An unrecognised network yields 0 instead of an image id.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.core.design.DrawableIds

internal class CardNetworkImageProvider(private val cardNetworkChecker: CardInputController) {

    fun getCardNetworkImage(value: CardNetwork): Int = when (value) {
        CardNetwork.AMEX -> DrawableIds.ypay_ic_card_network_amex
        CardNetwork.DISCOVER -> DrawableIds.ypay_ic_card_network_discover
        CardNetwork.JCB -> DrawableIds.ypay_ic_card_network_jcb
        CardNetwork.MASTERCARD -> DrawableIds.ypay_ic_card_network_mastercard
        CardNetwork.VISA -> DrawableIds.ypay_ic_card_network_visa
        CardNetwork.MIR -> DrawableIds.ypay_ic_card_network_mir
        CardNetwork.UNIONPAY -> DrawableIds.ypay_ic_card_network_unionpay
        CardNetwork.UZCARD -> DrawableIds.ypay_ic_card_network_uzcard
        CardNetwork.MAESTRO -> DrawableIds.ypay_ic_card_network_maestro
        CardNetwork.VISAELECTRON -> DrawableIds.ypay_ic_card_network_visa_electron
        CardNetwork.HUMOCARD -> DrawableIds.ypay_ic_card_network_humocard
        // 0 means "no drawable", so callers must not pass it on as if it were a real icon.
        CardNetwork.UNKNOWN -> 0
    }

    /**
     * The network lookup takes the raw value string as it is; only the detected cardNetwork is
     * used here.
     */
    fun getCardNetworkImage(cardNumber: CardNumber): Int =
        getCardNetworkImage(cardNetworkChecker.lookup(cardNumber.value).cardNetwork)
}
