/*
 * Checks the last two bytes of a card's answer against a known status word; a word with a null
 * second byte accepts any value there.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils

import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.StatusWord

/**
 * Reads the status word at the end of a card's answer.
 */
internal object ResponseStatus {
    fun isSucceed(response: ByteArray?): Boolean = isEqual(response, StatusWord.SW_9000)

    fun isEqual(response: ByteArray?, statusWord: StatusWord): Boolean {
        // A null answer or one under two bytes never matches.
        if (response == null || response.size < 2) return false
        val sw1 = response[response.size - 2].toInt() and 0xff
        val sw2 = response[response.size - 1].toInt() and 0xff
        // For example, an answer ending 6C 10 matches SW_6C but not SW_9000.
        return sw1 == statusWord.sw1 && (statusWord.sw2 == null || sw2 == statusWord.sw2)
    }
}
