package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl

/**
 * What a card read gives: the card number and its expiry as MM/YY.
 */
internal data class CardRecord(val cardNumber: String, val expireDate: String)
