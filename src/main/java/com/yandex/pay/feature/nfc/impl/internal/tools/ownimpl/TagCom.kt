package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl

import android.nfc.tech.IsoDep
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.exceptions.TransceiveException
import java.io.IOException

/**
 * The card reader's channel to a card: each APDU goes over the connected IsoDep, and a lost card
 * surfaces as a TransceiveException.
 */
internal class TagCom(private val isoDep: IsoDep) : NfcTransceiver {
    override fun transceive(command: ByteArray): ByteArray = try {
        isoDep.transceive(command)
    } catch (e: IOException) {
        throw TransceiveException(e.message ?: "transceive failed")
    }
}
