package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils

import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.EmvTag
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.TransactionType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Fills the terminal data a card asks for in its processing options list (PDOL): a purchase of no
 * amount in roubles in Russia today, with a random unpredictable number; anything else is zeros.
 * Each value has exactly the length the card asked for.
 */
internal class TlvEncoder {

    fun constructValue(entry: TlvParser.TagAndLength): ByteArray {
        val known: ByteArray = when (entry.tag) {
            TERMINAL_TRANSACTION_QUALIFIERS -> BytesConverter.hexToBytes("36004000")
            TERMINAL_COUNTRY_CODE, TRANSACTION_CURRENCY_CODE -> BytesConverter.hexToBytes("0643")
            TRANSACTION_DATE -> BytesConverter.hexToBytes(SimpleDateFormat("yyMMdd", Locale.US).format(Date()))
            TRANSACTION_TYPE -> byteArrayOf(TransactionType.PURCHASE.key.toByte())
            UNPREDICTABLE_NUMBER -> Random.nextBytes(entry.length)
            else -> ByteArray(0)
        }
        // Right-aligned in a zero-filled value of the asked length.
        val value = ByteArray(entry.length)
        val count = minOf(known.size, value.size)
        System.arraycopy(known, known.size - count, value, value.size - count, count)
        return value
    }

    private companion object {
        val TERMINAL_TRANSACTION_QUALIFIERS = EmvTag("9F66")
        val TERMINAL_COUNTRY_CODE = EmvTag("9F1A")
        val TRANSACTION_CURRENCY_CODE = EmvTag("5F2A")
        val TRANSACTION_DATE = EmvTag("9A")
        val TRANSACTION_TYPE = EmvTag("9C")
        val UNPREDICTABLE_NUMBER = EmvTag("9F37")
    }
}
