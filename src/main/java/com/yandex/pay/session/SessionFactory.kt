/*
 * Builds a SessionIdBox for one merchant from the merchant id, a dot, eight random alphanumeric
 * characters, a dot and the value of TimeUtils.markNow(); no state is kept between calls.
 */
package com.yandex.pay.session

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.utils.TimeUtils

internal class SessionFactory(
    private val merchantData: MerchantData,
) {

    fun generateSessionId(): SessionIdBox {
        val sessionId = buildString {
            append(merchantData.id.value)
            append(".")
            append(randomSuffix())
            append(".")
            append(TimeUtils.markNow().value)
        }

        return SessionIdBox(sessionId)
    }

    private fun randomSuffix(): String {
        // 62 symbols; eight draws from Random.Default give 62^8 possible suffixes, for example
        // "aB3xY9kQ".
        val charPool: List<Char> = (('a'..'z') + ('A'..'Z') + ('0'..'9'))

        return (1..SESSION_SUFFIX_LENGTH)
            .map { charPool.random() }
            .joinToString("")
    }

    companion object {
        private const val SESSION_SUFFIX_LENGTH = 8
    }
}
