/*
 * Maps the server's credential-type string to CardCredentialType by exact, case-sensitive match;
 * any other string yields null.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.CardCredentialType

class CardTypeConverter {

    fun convert(from: String): CardCredentialType? =
        when (from) {
            "PAN_ONLY" -> CardCredentialType.PanOnly
            "CLOUD_TOKEN" -> CardCredentialType.CloudToken
            else -> null
        }
}
