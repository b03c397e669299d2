/*
 * Builds a CardData model from a UserCardDto. It copies the ids, issuer bank and last four digits
 * as they are. It hands auth methods, card network and the yaBank field to the three injected
 * converters.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.core.network.models.UserCardDto

internal class CardConverter3(
    private val authMethodConverter: CardTypeConverter,
    private val cardNetworkConverter: CardNetworkConverter,
    private val yaBankConverter: CardFlagsConverter,
) {

    /**
     * Auth methods for which authMethodConverter returns null are dropped by mapNotNull, so the
     * result can hold fewer entries than the DTO.
     */
    fun convert(from: UserCardDto): CardData {
        return CardData(
            id = from.id,
            uid = from.uid,
            trustCardId = from.trustCardId,
            allowedAuthMethods = from.allowedAuthMethods.mapNotNull(authMethodConverter::convert),
            issuerBank = from.issuerBank,
            cardNetwork = cardNetworkConverter.convert(from.cardNetwork),
            last4Digits = from.last4Digits,
            yaBankData = yaBankConverter.reverse(from.yaBank),
        )
    }
}
