package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums

/**
 * The status words ending a card's answer. A null second byte matches any value (for 6Cxx it is the
 * length the card asks for).
 */
internal enum class StatusWord(val sw1: Int, val sw2: Int?) {
    SW_9000(0x90, 0x00),
    SW_6C(0x6C, null),
}
