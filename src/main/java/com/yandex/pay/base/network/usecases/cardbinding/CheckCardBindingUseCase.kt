/*
 * Checks card-binding state for a purchase token and streams ThreeDSResult values as a cold Flow
 * on the io dispatcher. Each collection reads the current auth state and calls
 * TrustApi.checkCardBinding. It hands this flow's collector to CardBindingPollingMapper, so
 * results reach subscribers through that mapper.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.CheckCardBindingRequest
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.flow

internal class CheckCardBindingUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val api: TrustApi,
    private val authFacade: IAuthFacade,
    private val trustEnvironment: TrustEnvironment,
    private val metrica: AbstractMetricaReporter
) : FlowDispatchedUseCase<PurchaseToken, ThreeDSResult>(coroutineDispatchers.io) {

    override fun run(params: PurchaseToken) = flow {
        // When the user is unauthorized, the flow fails with IllegalStateException before any
        // request is sent.
        val token = when (val authorizationState = authFacade.currentState) {
            is AuthState.Authorized -> OAuthToken(authorizationState.token.value)
            is AuthState.Unauthorized -> error("empty oauth token")
        }

        api.checkCardBinding(
            oauthToken = token,
            serviceToken = trustEnvironment.serviceToken,
            request = CheckCardBindingRequest(purchaseToken = params),
            collector = CardBindingPollingMapper(this)
        ).onFailure { e ->
            metrica.reportException(e, "Check card binding failed")
            // Rethrowing after the report ends the flow with the original error instead of letting
            // it complete normally.
            throw e
        }
    }
}
