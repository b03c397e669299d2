package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums

import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.BytesConverter

/**
 * The payment applications tried one by one when the card has no payment directory.
 */
internal enum class AidType(vararg aids: String) {
    MIR("A0000006581010", "A0000006582010"),
    VISA("A0000000031010", "A0000000032010", "A0000000033010"),
    MASTERCARD("A0000000041010", "A0000000043060"),
    UNIONPAY("A000000333010101", "A000000333010102"),
    JCB("A0000000651010"),
    AMERICAN_EXPRESS("A00000002501");

    val aidByte: List<ByteArray> = aids.map(BytesConverter::hexToBytes)
}
