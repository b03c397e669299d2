/*
 * Request body that names a card by CardId under "card_id" and always sends the required
 * "raise_on_inactive" flag.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class SyncUserCardRequestDto(
    @SerialName("card_id") val cardId: CardId,
    @SerialName("raise_on_inactive") val raiseOnInactive: Boolean,
) {
    internal companion object
}
