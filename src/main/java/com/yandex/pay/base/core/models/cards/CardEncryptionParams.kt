package com.yandex.pay.base.core.models.cards

import java.security.interfaces.RSAPublicKey

/**
 * How card data is encrypted for Trust: the cipher transformation and the name of its hash as
 * the binding request sends it. OAEP with SHA-256 is used when the data fits the key with it,
 * OAEP with SHA-1 (less padding) otherwise.
 */
internal class CardEncryptionParams private constructor(
    val algorithm: String,
    val hashAlgorithm: String,
) {
    companion object {
        fun from(dataSize: Int, rsaPublicKey: RSAPublicKey): CardEncryptionParams {
            val keySize = (rsaPublicKey.modulus.bitLength() + 7) / 8
            return if (dataSize <= keySize - 2 * SHA256_SIZE - 2) {
                CardEncryptionParams("RSA/ECB/OAEPWithSHA-256AndMGF1Padding", "SHA256")
            } else {
                CardEncryptionParams("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", "SHA1")
            }
        }

        private const val SHA256_SIZE = 32
    }
}
