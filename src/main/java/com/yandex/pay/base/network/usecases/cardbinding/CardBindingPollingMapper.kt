/*
 * Turns each card-binding status response into a polling decision and pushes 3-D Secure progress
 * to the given flow collector. A success emits the authorized card and stops polling. A wait
 * status emits a loading or challenge state and asks for a retry. Any other status throws.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.core.network.models.CheckCardBindingResponse
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.polling.PollingStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CardBindingPollingMapper(private val collector: FlowCollector<ThreeDSResult>) :
    suspend (CheckCardBindingResponse) -> PollingStatus {

    override suspend fun invoke(response: CheckCardBindingResponse): PollingStatus {
        return when (response.status) {
            "success" -> {
                // requireNotNull throws IllegalArgumentException when a success response has no
                // card id, so polling fails instead of emitting a card without an id.
                collector.emit(ThreeDSResult.Authorized(toCardId(requireNotNull(response.cardId))))
                PollingStatus.Done
            }
            "wait_for_notification" -> {
                emitThreeDsState(response)
                PollingStatus.Retry
            }
            else -> {
                // Any other status ends polling with an error.
                error("Card binding finished with status ${response.status}")
            }
        }
    }

    private suspend fun emitThreeDsState(response: CheckCardBindingResponse) {
        when (response.status3ds) {
            "success", "failed" -> {
                // Once the 3-D Secure step reports either success or failure, only a loading state
                // is emitted until the binding status itself changes.
                collector.emit(ThreeDSResult.Loading)
            }
            else -> {
                // With no redirect URL, nothing is emitted for this poll, though polling still
                // retries.
                response.redirectUrl?.let {
                    collector.emit(ThreeDSResult.Challenge(challengeUrl = it, headers = mapOf()))
                }
            }
        }
    }

    // The binding status carries the bare id; card ids are prefixed with "card-x".
    private fun toCardId(rawCardId: String) = CardId("card-x$rawCardId")
}
