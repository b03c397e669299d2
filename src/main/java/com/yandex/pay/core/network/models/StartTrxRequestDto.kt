/*
 * Serializable request body that carries a card ID, browser data, a challenge return path, a
 * nullable split constructor and the is_credlim flag under snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class StartTrxRequestDto(
    @SerialName(value = "card_id")
    private val cardId: CardId,
    @SerialName(value = "browser_data")
    private val browserDataDto: BrowserDataDto,
    @SerialName(value = "challenge_return_path")
    private val challengeReturnPath: String,
    @SerialName(value = "split_constructor")
    private val splitConstructor: String?,
    @SerialName(value = "is_credlim")
    private val isCredlim: Boolean,
) {
    /**
     * The empty companion object gives callers a StartTrxRequestDto.Companion receiver for
     * extension functions.
     */
    companion object
}
