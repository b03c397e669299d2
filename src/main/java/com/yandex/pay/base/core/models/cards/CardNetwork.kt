package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.design.DrawableIds

/**
 * The card's payment system as the base layer sees it; CardNetworkConverter maps the wire string
 * to it, anything unrecognised being UNKNOWN. Each network carries its ypay_ic_card_network_ icon.
 */
enum class CardNetwork(val logoImageRes: Int) {
    AMEX(DrawableIds.ypay_ic_card_network_amex),
    DISCOVER(DrawableIds.ypay_ic_card_network_discover),
    JCB(DrawableIds.ypay_ic_card_network_jcb),
    MASTERCARD(DrawableIds.ypay_ic_card_network_mastercard),
    VISA(DrawableIds.ypay_ic_card_network_visa),
    MIR(DrawableIds.ypay_ic_card_network_mir),
    UNIONPAY(DrawableIds.ypay_ic_card_network_unionpay),
    UZCARD(DrawableIds.ypay_ic_card_network_uzcard),
    MAESTRO(DrawableIds.ypay_ic_card_network_maestro),
    VISAELECTRON(DrawableIds.ypay_ic_card_network_visa_electron),
    HUMOCARD(DrawableIds.ypay_ic_card_network_humocard),
    UNKNOWN(DrawableIds.ypay_ic_card_network_unknown),
    ;

    /** The network's name as shown beside the card's last digits, e.g. "visa". */
    val lowercaseName: String get() = name.lowercase()
}
