package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums

import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models.TlvTag
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.BytesConverter

/**
 * The EMV tags the card reader looks for.
 */
internal object TagConstants {
    val AID_CARD: TlvTag = EmvTag("4F")
    val RESPONSE_MESSAGE_TEMPLATE_1: TlvTag = EmvTag("80")
    val COMMAND_TEMPLATE: TlvTag = EmvTag("83")
    val SFI: TlvTag = EmvTag("88")
    val APPLICATION_FILE_LOCATOR: TlvTag = EmvTag("94")
    val TRACK_2_EQV_DATA: TlvTag = EmvTag("57")
    val KERNEL_IDENTIFIER: TlvTag = EmvTag("9F2A")
    val PDOL: TlvTag = EmvTag("9F38")
    val TRACK2_DATA: TlvTag = EmvTag("9F6B")
}

/**
 * A tag known by its bytes; two tags with the same bytes are equal. Bit 6 of the first byte marks a
 * constructed tag.
 */
internal class EmvTag(private val id: ByteArray) : TlvTag {
    constructor(hex: String) : this(BytesConverter.hexToBytes(hex))

    override fun isConstructed(): Boolean = id[0].toInt() and 0x20 != 0

    override fun getIdBytes(): ByteArray = id

    override fun equals(other: Any?): Boolean = other is TlvTag && id.contentEquals(other.idBytes)

    override fun hashCode(): Int = id.contentHashCode()
}
