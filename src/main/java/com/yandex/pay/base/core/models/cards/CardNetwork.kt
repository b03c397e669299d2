package com.yandex.pay.base.core.models.cards

/**
 * The card's payment system as the base layer sees it; CardNetworkConverter maps the wire string
 * to it, anything unrecognised being UNKNOWN.
 */
enum class CardNetwork {
    AMEX,
    DISCOVER,
    JCB,
    MASTERCARD,
    VISA,
    MIR,
    UNIONPAY,
    UZCARD,
    MAESTRO,
    VISAELECTRON,
    HUMOCARD,
    UNKNOWN,
}
