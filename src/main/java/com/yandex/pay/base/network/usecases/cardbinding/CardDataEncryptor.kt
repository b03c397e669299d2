/*
 * Turns a NewCard into encrypted card data for binding. The card is serialized to JSON and
 * encrypted with an RSA public key read from a raw resource chosen by the TrustEnvironment. The
 * Base64 result is returned with the hash algorithm named by CardEncryptionParams. The work runs
 * on the io dispatcher given to DispatchedUseCase, which suits the resource read.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import android.content.Context
import android.util.Base64
import com.yandex.pay.base.core.models.cards.CardEncryptionParams
import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CardDataEncryptor(
    private val context: Context,
    private val trustEnvironment: TrustEnvironment,
    coroutineDispatchers: CoroutineDispatchers
) : DispatchedUseCase<NewCard, EncryptedCardData>(coroutineDispatchers.io) {

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun run(params: NewCard): EncryptedCardData {
        val serializedCard = serializeCardData(params).toByteArray(Charsets.UTF_8)
        // The key is read again from the resource on every call. The bytes must be an X.509
        // SubjectPublicKeyInfo encoding, and a non-RSA key fails the cast with ClassCastException.
        val publicEncryptionKey = context.resources.openRawResource(trustEnvironment.cardBindingEncodedKey.value)
            .use { it.readBytes() }
            .let(::X509EncodedKeySpec)
            .let(KeyFactory.getInstance("RSA")::generatePublic)
            .let { it as RSAPublicKey }
        // From here on, this local params shadows the NewCard argument. The serialized byte count
        // and the key are the only inputs used to build the cipher settings.
        val params = CardEncryptionParams.from(
            dataSize = serializedCard.size,
            rsaPublicKey = publicEncryptionKey,
        )

        // NO_WRAP keeps the Base64 output on a single line, because NewCardBindingUseCase copies
        // it unchanged into its request DTO.
        val dataEncryptedBase64 = params.run {
            Cipher.getInstance(algorithm).apply { init(Cipher.ENCRYPT_MODE, publicEncryptionKey) }
        }
            .doFinal(serializedCard)
            .let { Base64.encodeToString(it, Base64.NO_WRAP) }

        return EncryptedCardData(dataEncryptedBase64, params.hashAlgorithm)
    }

    private fun serializeCardData(cardData: NewCard): String {
        return NewCardDto(
            cardNumber = cardData.cardNumber,
            expirationMonth = cardData.expirationMonth,
            expirationYear = cardData.expirationYear,
            cvn = cardData.cvn
        ).let { Json.encodeToString(it) }
    }
}
