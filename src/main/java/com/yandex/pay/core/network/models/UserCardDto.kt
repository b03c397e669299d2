/*
 * Describes one saved user card decoded from JSON by kotlinx.serialization, where SerialName maps
 * each wire key to a property, such as last4 to last4Digits and yabank to yaBank.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only trust_card_id and yabank default to null and may be omitted; every other key, including the
 * nested expiration_date object, must be present or decoding throws.
 */
@Serializable
internal class UserCardDto(
    @SerialName("id") val id: CardId,
    @SerialName("uid") val uid: Uid,
    @SerialName("trust_card_id") val trustCardId: TrustCardId? = null,
    @SerialName("issuer_bank") val issuerBank: String,
    @SerialName("last4") val last4Digits: String,
    @SerialName("card_network") val cardNetwork: String,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<String>,
    @SerialName("expiration_date") val expirationDate: ExpirationDateDto,
    @SerialName("yabank") val yaBank: YaBank? = null
)
