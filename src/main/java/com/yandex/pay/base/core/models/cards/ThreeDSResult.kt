/*
 * Models 3-D Secure outcomes as states. The data-free states mark initial, loading or cancelled,
 * while the others carry a challenge URL with headers, an authorized card id, an exception or the
 * resulting card.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId

internal sealed interface ThreeDSResult {
    object Initial : ThreeDSResult
    object Cancelled : ThreeDSResult
    object Loading : ThreeDSResult
    data class Challenge(val challengeUrl: String, val headers: Map<String, String>) : ThreeDSResult
    data class Authorized(val cardId: CardId) : ThreeDSResult
    data class Error(val exception: Throwable) : ThreeDSResult
    data class Success(val card: UserCard) : ThreeDSResult
}
