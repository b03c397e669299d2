/*
 * Pairs a Base64 encrypted card payload with its hash algorithm name.
 */
package com.yandex.pay.base.core.models.cards

internal data class EncryptedCardData(
    val dataEncryptedBase64: String,
    val hashAlgorithm: String,
)
